/*
 * Builds the ad view components from the views given by role, loads one ad of the unit into a pool
 * and binds it to those views once loaded. The outcome is kept in loadFailed. Queries from the
 * Dart side that arrive before the outcome is known wait in pendingResults, and setLoadFailed
 * answers them. The state listener and the init listener both feed setLoadFailed, so a later
 * report overwrites the earlier value.
 */
package selberen

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2Pool
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2PoolInitListener
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2StateChangedListener
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2View
import com.zenvitec.selberen.benefit.nativead2.internal.presentation.NativeAd2ViewComponents
import com.zenvitec.selberen.benefit.presentation.media.CtaView
import com.zenvitec.selberen.benefit.presentation.media.MediaView
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Loads one native ad of [unitId] into the views of a native ad layout (given by role) and tells
 * the Dart side through "isLoadFail" whether loading failed.
 */
class NativeAdController(
    private val context: Context,
    val placement: AdPlacement,
    private val unitId: String,
    private val channel: MethodChannel,
    private val adViews: Map<NativeAdViewId, View?>,
) {
    /** Null while the ad loads. */
    private var loadFailed: Boolean? = null
    private val pendingResults = ArrayList<MethodChannel.Result>()
    private val pool = NativeAd2Pool(unitId)

    init {
        // Each role except the CTAs, the click area and the description area must be present and
        // of its cast type, or construction throws. The 100 CTA is used before the 250 one.
        val components = NativeAd2ViewComponents(
            adViews[NativeAdViewId.NATIVE_AD_VIEW]!! as NativeAd2View,
            adViews[NativeAdViewId.MEDIA_VIEW]!! as MediaView,
            (adViews[NativeAdViewId.CTA_100_VIEW] ?: adViews[NativeAdViewId.CTA_250_VIEW]!!) as CtaView,
            adViews[NativeAdViewId.AD_TITLE]!! as TextView,
            adViews[NativeAdViewId.AD_DESCRIPTION]!! as TextView,
            adViews[NativeAdViewId.AD_ICON_IMAGE]!! as ImageView,
            null,
            null,
            listOfNotNull(adViews[NativeAdViewId.CLICK_AREA], adViews[NativeAdViewId.AD_DESCRIPTION_AREA]),
        )
        // This listener uses AD_KEY, the same key the loaded ad is bound under.
        pool.internalPool.addNativeAd2StateChangedListener(AD_KEY, object : NativeAd2StateChangedListener {
            override fun onRequested() {}
            override fun onNext(nativeAd2: NativeAd2) = setLoadFailed(false)
            override fun onComplete() {}
            override fun onError(adError: AdError) = setLoadFailed(true)
        })
        pool.init(1, object : NativeAd2PoolInitListener {
            // This only binds the ad. The state listener's onNext clears the failure flag.
            override fun onLoaded(adCount: Int) = pool.internalPool.bind(AD_KEY, components)
            override fun onError(adError: AdError) = setLoadFailed(true)
        })
    }

    /** Answers whether the ad failed to load; while it loads, the answer waits for the outcome. */
    fun replyLoadState(result: MethodChannel.Result, call: MethodCall) {
        val failed = loadFailed
        // A null value means loading has not finished, so the result is held. The call itself is
        // not read.
        if (failed == null) pendingResults.add(result) else result.success(failed)
    }

    /** The view is gone: its ad and pending loads are released. */
    fun dispose() = pool.dispose()

    private fun setLoadFailed(failed: Boolean) {
        loadFailed = failed
        // Every waiting query gets the same value, and the list is emptied so no query is answered
        // twice.
        pendingResults.forEach { it.success(failed) }
        pendingResults.clear()
    }

    private companion object {
        const val AD_KEY = 0
    }
}
