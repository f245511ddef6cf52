/*
 * Reports whether each supported banner SDK is usable; the factory asks it before building a
 * provider. Each check passes only when two things hold. The network's tag must be listed in
 * POSSIBLE_SDK_FOR_BUILD_VERSION, and both the network module's BuildConfig and one core SDK class
 * must resolve. Any Throwable along the way, such as a missing class, is logged at debug level and
 * turns into false.
 */
package com.zenvitec.adnadloader

import com.zenvitec.lib.BuzzLog
import com.five_corp.ad.FiveAdCustomLayout
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd

class SdkIntegrationChecker {
    fun hasFiveBannerIntegrated(): Boolean {
        return try {
            // Just naming these class literals loads the classes, so an absent module can already
            // fail here with NoClassDefFoundError, which the catch turns into false.
            val buildConfigClass = com.zenvitec.mediation.five.BuildConfig::class.java // BuildConfig for FIVE
            val fiveAdCustomLayoutClass = FiveAdCustomLayout::class.java // Check a core class
            // An unlisted tag returns false without logging, unlike the catch path.
            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(FIVE_BANNER)) {
                Class.forName(buildConfigClass.name)
                Class.forName(fiveAdCustomLayoutClass.name)
                true
            } else {
                false
            }
        } catch (t: Throwable) { // Catch Throwable for Exceptions or Errors (e.g., ClassNotFoundException, NoClassDefFoundError)
            BuzzLog.d("SdkIntegrationChecker", "$FIVE_BANNER is not integrated.")
            false
        }
    }

    fun hasIgaworksBannerIntegrated(): Boolean {
        return try {
            // Both IGAWorks checks share this same BuildConfig and differ only in the core class
            // and the tag they require.
            val buildConfigClass = com.zenvitec.mediation.igaworks.BuildConfig::class.java // BuildConfig for IGAWorks Banner
            val galroFenSSPBannerAdClass = AdPopcornSSPBannerAd::class.java // Check a core class
            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(IGAWORKS_BANNER)) {
                Class.forName(buildConfigClass.name)
                Class.forName(galroFenSSPBannerAdClass.name)
                true
            } else {
                false
            }
        } catch (t: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "$IGAWORKS_BANNER is not integrated.")
            false
        }
    }

    fun hasIgaworksNativeIntegrated(): Boolean {
        return try {
            val buildConfigClass = com.zenvitec.mediation.igaworks.BuildConfig::class.java // BuildConfig for IGAWorks Native
            val galroFenSSPNativeAdClass = AdPopcornSSPNativeAd::class.java // Check a core class
            if (POSSIBLE_SDK_FOR_BUILD_VERSION.contains(IGAWORKS_NATIVE_BANNER)) {
                Class.forName(buildConfigClass.name)
                Class.forName(galroFenSSPNativeAdClass.name)
                true
            } else {
                false
            }
        } catch (t: Throwable) {
            BuzzLog.d("SdkIntegrationChecker", "$IGAWORKS_NATIVE_BANNER is not integrated.")
            false
        }
    }

    companion object {
        const val FIVE_BANNER = "FIVE"
        const val IGAWORKS_BANNER = "IGAW_BANNER"
        const val IGAWORKS_NATIVE_BANNER = "IGAW_NATIVE"
        const val COVI_VIDEO = "COVI_SDK"

        /**
         * Only the tags added here can make a check pass. Dropping one makes the matching check
         * return false, and the factory then fails that network with IllegalStateException.
         * COVI_VIDEO is not in the set.
         */
        val POSSIBLE_SDK_FOR_BUILD_VERSION: Set<String> =
            LinkedHashSet<String>().apply {
                add(FIVE_BANNER)
                add(IGAWORKS_NATIVE_BANNER)
                add(IGAWORKS_BANNER)
            }
    }
}
