/*
 * Answers whether the device runs API level 33 or a qualifying preview build. The first time the
 * object is used, it also hands a fixed series of level numbers to AdScreen.register, but only on
 * API level 30 or higher.
 */
package R

import android.os.Build

object SdkVersions {

    /**
     * True on SDK_INT 33 or above, or on a non-REL build at level 32 or above whose uppercased
     * codename sorts at or after TIRAMISU. For example, UpsideDownCake becomes UPSIDEDOWNCAKE,
     * which sorts after it because U follows T.
     */
    @JvmStatic
    public fun isAtLeastTiramisu(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
            (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 &&
                    Build.VERSION.CODENAME != "REL" &&
                    Build.VERSION.CODENAME.uppercase().compareTo("Tiramisu".uppercase()) >= 0
                )
    }

    init {
        val currentSdkInt = Build.VERSION.SDK_INT
        // Queries each extension level once; the results are not kept.
        val buildVersions: AdScreen = AdScreen

        // Each of the four checks below tests against R. So on level 30 or higher, register
        // receives R, S, TIRAMISU and 1000000 in that order, and below 30 it receives none.
        if (currentSdkInt >= Build.VERSION_CODES.R) {
            buildVersions.register(Build.VERSION_CODES.R)
        }

        if (currentSdkInt >= Build.VERSION_CODES.R) {
            buildVersions.register(Build.VERSION_CODES.S)
        }

        if (currentSdkInt >= Build.VERSION_CODES.R) {
            buildVersions.register(Build.VERSION_CODES.TIRAMISU)
        }

        if (currentSdkInt >= Build.VERSION_CODES.R) {
            buildVersions.register(1000000)
        }
    }
}
