package app.adapter

import android.content.Context
import com.naver.gfpsdk.internal.InitializationResponse

/**
 * Ad provider adapter
 *
 */
abstract class AdProviderAdapter {
    /**
     * This is null until a caller assigns it. Nothing in this class sets it.
     */
    var providerData: InitializationResponse.Provider? = null

    /**
     * Get banner ad adapter class
     *
     * @return Banner ad adapter class
     */
    abstract val bannerAdAdapter: Class<*>?

    /**
     * Like getBannerAdAdapter(), each getter returns the adapter class for one ad format.
     */
    abstract val rewardedAdAdapter: Class<*>?

    abstract val interstitialAdAdapter: Class<*>?

    abstract val nativeAdAdapter: Class<*>?

    /**
     * Get native simple ad adapter class.
     *
     * @return Native simple ad adapter class
     */
    abstract val nativeSimpleAdAdapter: Class<*>?

    abstract val videoAdAdapter: Class<*>?

    abstract val combinedAdAdapter: Class<*>?

    /**
     * Get provider type
     *
     * @return Provider type
     */
    abstract val providerType: ProviderType?

    abstract val currentInitializationStatus: InitializationStatus

    abstract val sdkVersion: String?

    abstract fun initialize(
        context: Context,
        initializationListener: AdInitializationListener,
    )
}
