package com.google.android.gms.internal.measurement

import android.content.Context
import android.telephony.TelephonyManager
import app.ads.support2.DeviceProperties
import app.http2.HttpUrlBuilder
import app.util.UserAgentProvider
import appcontext.AppContextHolder
import io.flutter.plugin.common.MethodChannel

/**
 * The ad SDK's request helpers (own code behind a library-looking name): [k] parses an address into
 * a URL builder, [l] describes the device, [m] gives the user agent the SDK's requests carry.
 */
object e2_2 {
    /** The main channel ("joongna.mobile/channel"), set by MainActivity for the calls the platform makes back to Dart. */
    @JvmField
    var a: MethodChannel? = null

    /** Splits [uri] into scheme, host, port, path and query; an address that does not parse gives the invalid builder. */
    @JvmStatic
    fun k(uri: String): HttpUrlBuilder {
        val matcher = HttpUrlBuilder.URL_PATTERN.matcher(uri)
        if (!matcher.matches()) return HttpUrlBuilder.INVALID_BUILDER
        val scheme = matcher.group(2)
        val authority = HttpUrlBuilder.AUTHORITY_PATTERN.matcher(matcher.group(4) ?: "")
        if (scheme.isNullOrBlank() || !authority.matches()) return HttpUrlBuilder.INVALID_BUILDER
        val queries = LinkedHashMap<String, String>()
        matcher.group(7)?.split('&')?.filter { it.isNotBlank() }?.forEach {
            val pair = it.split('=', limit = 2)
            queries[pair[0]] = pair.getOrElse(1) { "" }
        }
        return HttpUrlBuilder(scheme, authority.group(1), authority.group(3)?.toInt(), matcher.group(5), queries)
    }

    /** The template with each %s filled by the next argument (lenient: extra arguments are appended). */
    @JvmStatic
    fun p(template: String?, vararg args: Any?): String = com.google.common.base.Strings.lenientFormat(template, *args)

    /** The device as the ad requests describe it, read now from the app's context (no location: the SDK asks for none). */
    @JvmStatic
    fun l(): DeviceProperties {
        val context = AppContextHolder.get()
        val metrics = context.resources.displayMetrics
        val locale = context.resources.configuration.locales[0]
        val carrier = runCatching { (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.networkOperatorName }.getOrNull()
        return DeviceProperties(locale, locale.language, locale.country, metrics.density, metrics.widthPixels, metrics.heightPixels,
            networkCarrierName = carrier?.takeIf { it.isNotBlank() })
    }

    @JvmStatic
    fun m(): String = UserAgentProvider().create(AppContextHolder.get())
}
