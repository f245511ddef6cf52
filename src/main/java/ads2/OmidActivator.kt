/*
 * Activates the OMID SDK. The object's init builds the Partner record. activate is synchronized
 * and returns early when a run is flagged as ongoing or a run has already succeeded. Otherwise it
 * loads the bundled base JavaScript into omidJs, activates the SDK and records whether the SDK
 * reports itself active. A failure or an inactive result leaves activated false, so a later call
 * tries again.
 */
package ads2

import ad.view.ResourceIds
import android.content.Context
import android.text.TextUtils
import adsession.OmidSdk as LazyRequestBase
import adsession.Partner
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Manager for activating Omid SDK.
 */
object OmidActivator {
    val partnerInfo: Partner

    val activating = AtomicBoolean(false)
    var activated = false
    var omidJs: String = ""

    init {
        SdkInfo.current()
        SdkInfo.current()
        if (TextUtils.isEmpty("ExampleVendor")) {
            throw IllegalArgumentException("Name is null or empty")
        }
        if (TextUtils.isEmpty("6.4.2")) {
            throw IllegalArgumentException("Version is null or empty")
        }
        partnerInfo = Partner("ExampleVendor", "6.4.2")
    }

    @JvmStatic
    @Synchronized
    fun activate(applicationContext: Context) {

        if (activating.get()) {
            io.sentry.config.a_2.m("OmidManager", "[OMID] Activating process is ongoing")
            return
        }

        if (activated) {
            io.sentry.config.a_2.m("OmidManager", "[OMID] Already activated")
            return
        }

        runCatching {
            activating.set(true)

            omidJs = loadBaseJs(applicationContext)

            LazyRequestBase.activateOmid(applicationContext)
            // activated follows the state the SDK reports, not merely whether an exception was
            // thrown.
            activated = LazyRequestBase.omidState.isActive
            io.sentry.config.a_2.m("OmidManager", "[OMID] Activated($activated)")
        }.onFailure {
            activated = false
            io.sentry.config.a_2.P("OmidManager", "[OMID] Failed to activate. ", it)
        }

        // Runs after both success and failure because runCatching absorbs the exception, so the
        // flag never stays set.
        activating.set(false)
    }

    /**
     * Reads the whole raw resource in one read, with the buffer sized by available(), and decodes
     * it with the platform default charset. An IOException while opening or reading returns an
     * empty string.
     */
    fun loadBaseJs(context: Context): String {
        val resources = context.resources
        val rawResource = try {
            resources.openRawResource(ResourceIds.omsdk_v1)
        } catch (ioe: IOException) {
            io.sentry.config.a_2.P("OmidJsLoader", "[OMID] Fail to load the base javascript", ioe)
            return ""
        }

        return try {
            rawResource.use { inputStream ->
                val buffer = ByteArray(inputStream.available())
                val bytesRead = inputStream.read(buffer)
                String(buffer, 0, bytesRead, Charset.defaultCharset())
            }
        } catch (ioe: IOException) {
            io.sentry.config.a_2.P("OmidJsLoader", "[OMID] Fail to load the base javascript", ioe)
            ""
        }
    }
}
