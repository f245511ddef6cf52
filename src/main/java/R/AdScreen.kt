package R

import android.os.ext.SdkExtensions

/** Reads the level of one SDK extension (API 30 and later); SdkVersions queries each once. */
internal object AdScreen {
    fun register(extension: Int): Int = SdkExtensions.getExtensionVersion(extension)
}
