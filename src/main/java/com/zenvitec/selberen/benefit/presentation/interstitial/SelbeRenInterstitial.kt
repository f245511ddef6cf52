/*
 * Loads native ads for one unit and opens them as a full-screen dialog or bottom sheet activity.
 * The Builder fixes the unit, display type, theme, navigator and inquiry-button flag, and
 * construction injects dependencies. load stores the listener and replaces the ad list when ads
 * arrive; show must follow a successful load, and it hands the listener, config and ads to the
 * InterstitialAdDataManager singleton under the unit id before starting the activity that carries
 * that id. closeInterstitialAd closes through a separate event manager.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial

import android.content.Context
import android.content.Intent

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.presentation.interstitial.di.InterstitialComponentProvider
import com.zenvitec.selberen.benefit.presentation.interstitial.dialog.InterstitialAdDialog
import com.zenvitec.selberen.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoaderParams
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator
import com.zenvitec.dagger.base.Injection

class SelbeRenInterstitial private constructor(
    private val unitId: String,
    private val type: Type,
    private val theme: SelbeRenInterstitialTheme,
    private val navigator: SelbeRenNavigator?,
    private val inquiryButtonEnabled: Boolean
) {
    private var listener: InterstitialAdListener? = null
    @set:JvmName("setSelbeRenNavigatorInternal\$selberen_benefit_interstitial_release")
    internal var selbeRenNavigatorInternal: SelbeRenNavigator? = null
    /**
     * Filled only by load's success callback and read by show; each success replaces the previous
     * contents rather than appending.
     */
    internal val nativeAds: MutableList<NativeAd> = mutableListOf()

    /**
     * The cast throws unless a matching provider is registered under "SelbeRenBenefit".
     */
    init {
        (Injection.providerMap["SelbeRenBenefit"] as InterstitialComponentProvider)
            .getInterstitialComponent(unitId).inject(this)
    }

    fun load(interstitialAdListener: InterstitialAdListener) {
        this.listener = interstitialAdListener
        val nativeAdLoader = NativeAdLoader(unitId)
        // Both callbacks report to the listener passed into this call, not to the stored field, so
        // each load's results go to its own listener.
        val nativeAdEventListener = object : NativeAdLoader.OnAdsLoadedListener {
            override fun onAdsLoaded(nativeAds: MutableCollection<NativeAd>) {
                this@SelbeRenInterstitial.nativeAds.clear()
                this@SelbeRenInterstitial.nativeAds.addAll(nativeAds)
                interstitialAdListener.onAdLoaded()
            }

            override fun onLoadError(error: AdError) {
                interstitialAdListener.onAdLoadFailed(error)
            }
        }
        // A dialog requests exactly one ad, while a bottom sheet passes null instead of a number.
        val adsCount = if (type == Type.DIALOG) 1 else null
        val adRequest = NativeAdLoaderParams.Builder()
            .count(adsCount)
            .build()
        nativeAdLoader.loadAds(nativeAdEventListener, adRequest)
    }

    fun show(context: Context) {
        // Calling show before a successful load reports EMPTY_RESPONSE to the stored listener, or
        // to no one if load was never called, and opens nothing.
        if (nativeAds.isEmpty()) {
            listener?.onAdLoadFailed(AdError(AdError.AdErrorType.EMPTY_RESPONSE))
            return
        }

        // The listener is registered on the shared manager only when load has set one.
        listener?.let {
            InterstitialAdDataManager.getInstance().setInterstitialAdEventListener(it)
        }

        val adConfigBuilder = InterstitialAdConfig.Builder()
            .theme(theme)
            .inquiryButtonEnabled(inquiryButtonEnabled)

        // The Builder defaults to EmptySelbeRenNavigator, so unless the caller set a navigator, the
        // injected selbeRenNavigatorInternal is used. An explicit null passes through as null.
        if (navigator is EmptySelbeRenNavigator) {
            adConfigBuilder.selbeRenNavigator(selbeRenNavigatorInternal)
        } else {
            adConfigBuilder.selbeRenNavigator(navigator)
        }
        val adConfig = adConfigBuilder.build()

        // Config and ads are stored under the same unit id that the intent extra carries.
        InterstitialAdDataManager.getInstance().setConfig(unitId, adConfig)
        InterstitialAdDataManager.getInstance().setNativeAds(unitId, nativeAds)

        // Any type other than BOTTOM_SHEET, which here means DIALOG, opens the dialog activity.
        val intent = if (type == Type.BOTTOM_SHEET) {
            Intent(context, InterstitialAdBottomSheet::class.java).apply {
                putExtra("com.zenvitec.selberen.benefit.presentation.interstitial.sheet.InterstitialAdBottomSheet.EXTRA_UNIT_ID", unitId)
            }
        } else {
            Intent(context, InterstitialAdDialog::class.java).apply {
                putExtra("com.zenvitec.selberen.benefit.presentation.interstitial.dialog.InterstitialAdDialog.EXTRA_UNIT_ID", unitId)
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        context.startActivity(intent)
    }

    enum class Type {
        DIALOG,
        BOTTOM_SHEET,
    }

    /**
     * Marks that no navigator was chosen; show checks for this type and substitutes the internal
     * navigator, so an instance of it is never passed on to the config.
     */
    internal class EmptySelbeRenNavigator : SelbeRenNavigator() {
        override fun open(context: Context) {
            // no-op
        }

        override fun getUnitId(): String {
            return ""
        }
    }

    class Builder(private val unitId: String) {
        /**
         * The default getter builds a new theme from the global theme as it stands when the
         * Builder is created.
         */
        private var theme: SelbeRenInterstitialTheme = SelbeRenInterstitialTheme.default
        private var navigator: SelbeRenNavigator? = EmptySelbeRenNavigator()
        private var inquiryButtonEnabled = true

        fun theme(selbeRenInterstitialTheme: SelbeRenInterstitialTheme): Builder = apply { this.theme = selbeRenInterstitialTheme }

        fun selbeRenNavigator(selbeRenNavigator: SelbeRenNavigator?): Builder = apply { this.navigator = selbeRenNavigator }

        fun inquiryButtonEnabled(enabled: Boolean): Builder = apply { this.inquiryButtonEnabled = enabled }

        /**
         * Both build methods pass the same settings and differ only in type, which later decides
         * the ad count and the activity shown.
         */
        fun buildDialog(): SelbeRenInterstitial {
            return SelbeRenInterstitial(
                unitId,
                SelbeRenInterstitial.Type.DIALOG,
                theme,
                navigator,
                inquiryButtonEnabled,
            )
        }

        fun buildBottomSheet(): SelbeRenInterstitial {
            return SelbeRenInterstitial(
                unitId,
                SelbeRenInterstitial.Type.BOTTOM_SHEET,
                theme,
                navigator,
                inquiryButtonEnabled,
            )
        }
    }

    companion object {

        /**
         * Interstitial Ad 를 닫습니다.
         */
        @JvmStatic
        fun closeInterstitialAd() {
            // Closes through the event manager, without reference to any instance or unit id.
            InterstitialAdEventManager.close()
        }
    }
}
