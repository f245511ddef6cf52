package common

/** A task the SDK schedules on a handler (timeouts, expirations). */
interface SafeRunnable : Runnable
