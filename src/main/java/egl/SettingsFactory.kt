/*
 * Zero-argument function that builds a new WindowHost on each call, copying enabled into it.
 */
package egl

import kotlin.jvm.functions.Function0 as ZeroArgFunction
import kotlin.jvm.internal.Lambda

class SettingsFactory(val enabled: Boolean) : Lambda<Any>(0), ZeroArgFunction<Any> {

    override fun invoke(): Any {
        val host = WindowHost()
        host.enabled = enabled
        return host
    }
}
