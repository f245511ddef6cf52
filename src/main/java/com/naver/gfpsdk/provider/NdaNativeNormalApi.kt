/*
 * Wraps a resolved NativeNormalAd as the native ad API handed to a NativeAdapter. It answers
 * asset, alt text, media data and expiry queries from the ad, and hands view tracking to an
 * NdaNativeNormalAdTracker built from the same options, ad and click handler. Only prepare creates
 * instances, reporting either the built wrapper through onPrepared or a no-fill error through
 * onApiError. Images come from the bundle's resolved images and texts from its labels, both looked
 * up by string key, so a missing key yields null rather than an error.
 */
package com.naver.gfpsdk.provider

import ad.render.NativeNormalAd
import ad.view.AdErrorType
import ad.view.LoadResultType
import ad.view.GfpMediaData as MediaData
import ad.view.SizedDrawable
import ad.view.VideoAdOptions
import app.adapter.NativeAdTracker
import app.adapter.NativeAdTrackerBase
import app.adapter.NativeAdapter
import app.tasks.Preconditions
import app.util.ClickHandler
import ads2.AdNetwork
import com.naver.gfpsdk.GfpError

internal class NdaNativeNormalApi private constructor(
    nativeAdOptions: VideoAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    clickHandler: ClickHandler,
    callback: NativeAdapter
) : NativeAdTrackerBase(nativeAdOptions, callback) {

    /**
     * Built once per wrapper, so every getTracker call returns this same tracker instance.
     */
    private val adTracker: NdaNativeNormalAdTracker =
        NdaNativeNormalAdTracker(nativeAdOptions, nativeNormalAd, clickHandler)

    override fun getTracker(): NativeAdTracker {
        return adTracker
    }

    override fun isAdInvalidated(): Boolean {
        return nativeNormalAd.isExpired
    }

    override fun getRenderType(): AdNetwork? {
        return AdNetwork.NDA_NATIVE_NORMAL
    }

    /**
     * Null when the bundle has no resolved image under the key, or when the resolved entry carries
     * no image.
     */
    fun getAsset(key: String): SizedDrawable? {
        val assetResource = nativeNormalAd.bundle.getResolvedImage(key)
        return assetResource?.image
    }

    fun getAssetValue(key: String): String? {
        val assetValue = nativeNormalAd.bundle.labels[key]
        return assetValue?.text
    }

    override fun getIcon(): SizedDrawable? {
        return getAsset("icon")
    }

    override fun getImage(): SizedDrawable? {
        return getAsset("main_image")
    }

    override fun getTitle(): String? {
        return getAssetValue("title")
    }

    override fun getBody(): String? {
        return getAssetValue("body")
    }

    override fun getCallToAction(): String? {
        return getAssetValue("call_to_action")
    }

    override fun getAdvertiserName(): String? {
        return getAssetValue("advertiser")
    }

    /**
     * Any label key can be read here, so the fixed keys behind the other getters are reachable by
     * name too; for example, getExtraText("title") returns the same text as getTitle.
     */
    override fun getExtraText(assetName: String): String? {
        return getAssetValue(assetName)
    }

    override fun getMediaData(): MediaData {
        return nativeNormalAd.buildInfo()
    }

    override fun getIconAltText(): String {
        return nativeNormalAd.iconAltText
    }

    override fun getMediaAltText(): String {
        return nativeNormalAd.mediaAltText
    }

    override fun getNotice(): String? {
        return getAssetValue("notice")
    }

    override fun getSocialContext(): String? {
        return getAssetValue("social_context")
    }

    companion object {
        @JvmStatic
        internal fun prepare(
            nativeAdOptions: VideoAdOptions,
            nativeNormalAd: NativeNormalAd?,
            clickHandler: ClickHandler,
            callback: NativeAdapter
        ) {
            // Any exception in this block, whether from the null check or from onPrepared itself,
            // is reported as a no-fill error, with "No ads found." used when the exception has no
            // message.
            try {
                Preconditions.checkNotNull(nativeNormalAd, "NdaNativeAd is null.")
                callback.onPrepared(NdaNativeNormalApi(nativeAdOptions, nativeNormalAd, clickHandler, callback))
            } catch (exception: Exception) {
                callback.onApiError(GfpError(AdErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", exception.message ?: "No ads found.", LoadResultType.NO_FILL))
            }
        }
    }
}
