package app.platform

/** A platform hook ConsumerStub stands in for; it has no calls of its own. */
interface PlatformHook
