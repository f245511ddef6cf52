package io.sentry.internal.debugmeta

/**
 * A holder of two values that the hubs hand on: h1_2's failed-request callback passes the request
 * ([a]) and its error ([b]); TaskCallable's settings kind reads the settings controller from [b];
 * DispatchCallable's transcode fills both (the listener's handler and its listener).
 */
class c_2 {
    @JvmField
    var a: Any? = null

    @JvmField
    var b: Any? = null

    constructor()

    constructor(a: Any?, b: Any?) {
        this.a = a
        this.b = b
    }
}
