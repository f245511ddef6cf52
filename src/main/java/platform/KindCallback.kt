package platform

/** The callback that io.sentry.h1_2 kind 25 gives its receiver, routing the receiver's events back to [owner] by [kind]. */
class KindCallback(@JvmField val owner: Any?, @JvmField val kind: Int)
