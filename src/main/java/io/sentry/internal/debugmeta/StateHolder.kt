package io.sentry.internal.debugmeta

/** Holds the state a posted callback reads: the transcode run's listener for CallbackRunnable. */
class StateHolder {
    @JvmField
    var state: Any? = null
}
