package paycoapi

import android.net.Uri
import endpoints.EndpointConfig
import payco.PaycoLanguage
import payco.PaycoLoginEnvironment
import payco.PaycoLoginManager

/**
 * The Payco sign-in's environment: the client id and page language of the configuration, the
 * server hosts of its phase and the paths and base URLs built on them. (These statics sat merged
 * into app.typeface.TypefaceCompatBase.)
 */
object PaycoEnv {
    /** The hosts in use; set it to point the sign-in at other hosts (a stand-in server). */
    @JvmField
    var endpointConfig: EndpointConfig? = null

    @JvmStatic
    fun joinPath(vararg segments: String): String? {
        val builder = Uri.Builder()
        for (segment in segments) {
            // Each segment is added with a leading slash, so ("a", "b") gives "/a/b".
            builder.appendPath(segment)
        }
        return builder.build().path
    }

    @JvmStatic
    fun getPrimaryBaseUrl(): String {
        val config = getEndpointConfig()
        // The result holds only a scheme and host, with no path.
        return Uri.Builder().scheme(config.scheme()).encodedAuthority(config.primaryHost()).build().toString()
    }

    @JvmStatic
    fun getSettingsId(): String? {
        val manager = PaycoLoginManager.getInstance()
        // Initialization must finish before settings are read.
        manager.ensureInitialized()
        return manager.configuration!!.clientId
    }

    @JvmStatic
    fun getEnvironmentConfig(): PaycoLanguage? {
        val manager = PaycoLoginManager.getInstance()
        manager.ensureInitialized()
        return manager.configuration!!.language
    }

    @JvmStatic
    fun getSecondaryBaseUrl(): String {
        val config = getEndpointConfig()
        return Uri.Builder().scheme(config.scheme()).encodedAuthority(config.secondaryHost()).build().toString()
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. A value already
     * stored in endpointConfig is returned as is, without reading settings.
     */
    @JvmStatic
    @Synchronized
    fun getEndpointConfig(): EndpointConfig {
        if (endpointConfig == null) {
            val manager = PaycoLoginManager.getInstance()
            manager.ensureInitialized()
            // Any environment other than ALPHA and DEMO falls to the last branch.
            endpointConfig = when (manager.configuration!!.environment) {
                PaycoLoginEnvironment.ALPHA -> DefaultEndpointConfig(1)
                PaycoLoginEnvironment.DEMO -> DefaultEndpointConfig(0)
                else -> DefaultEndpointConfig(2)
            }
        }
        return endpointConfig!!
    }
}
