package io.sentry

import java.net.InetAddress
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The local host name, cached for a while (Sentry's HostnameCache, whose fields are private): the
 * refresh task (TaskCallable kind 9) looks the host up with e, keeps its name in b and its expiry in c
 * (now plus the cache duration a), and clears d, the flag of a running refresh.
 */
class x_2(@JvmField val a: Long, @JvmField val e: Callable<InetAddress>) {
    @Volatile
    @JvmField
    var b: String? = null

    @Volatile
    @JvmField
    var c: Long = 0

    @JvmField
    val d = AtomicBoolean(false)
}
