package app.adapter

import android.content.Context
import com.naver.gfpsdk.internal.p0_2

/**
 * Ad provider adapter
 *
 */
abstract class AdProviderAdapter {
    /**
     * This is null until a caller assigns it. Nothing in this class sets it.
     */
    var providerData: p0_2.e_2? = null

    /**
     * Get banner ad adapter class
     *
     * @return Banner ad adapter class
     */
    abstract fun getBannerAdAdapter(): Class<*>

    /**
     * Like getBannerAdAdapter(), each getter returns the adapter class for one ad format.
     */
    abstract fun getRewardedAdAdapter(): Class<*>

    abstract fun getInterstitialAdAdapter(): Class<*>

    abstract fun getNativeAdAdapter(): Class<*>

    /**
     * Get native simple ad adapter class.
     *
     * @return Native simple ad adapter class
     */
    abstract fun getNativeSimpleAdAdapter(): Class<*>

    abstract fun getVideoAdAdapter(): Class<*>

    abstract fun getCombinedAdAdapter(): Class<*>

    /**
     * Get provider type
     *
     * @return Provider type
     */
    abstract fun getProviderType(): ProviderType?

    abstract fun initialize(
        context: Context,
        providerConfig: AdProviderConfig? = null,
    )
}
