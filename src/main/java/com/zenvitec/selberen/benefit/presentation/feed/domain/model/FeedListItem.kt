package com.zenvitec.selberen.benefit.presentation.feed.domain.model

import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.presentation.article.NativeArticle
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.core.models.Ad as AdModel

/** One row of the feed list; viewType is the ordinal of its [ViewType]. */
sealed class FeedListItem(val viewType: Int) {
    enum class ViewType {
        REWARDED_CONTENT,
        HTML_AD,
        FILTER,
        CPS_AD,
        AD,
        ARTICLE,
        SDK_AD,
        SDK_BANNER,
        FEED_DYNAMIC_BANNER,
        FOOTER,
        ERROR_VIEW,
        SKELETON_VIEW,
    }

    /** A row that shows a native ad. */
    interface NativeAdHolder {
        val nativeAd: NativeAd
    }

    class Ad(override val nativeAd: NativeAd) : FeedListItem(ViewType.AD.ordinal), NativeAdHolder

    class CpsAd(override val nativeAd: NativeAd) : FeedListItem(ViewType.CPS_AD.ordinal), NativeAdHolder

    class Article(val nativeArticle: NativeArticle) : FeedListItem(ViewType.ARTICLE.ordinal)

    class ErrorView(val adError: AdError, val message: String) : FeedListItem(ViewType.ERROR_VIEW.ordinal)

    object FeedDynamicBanner : FeedListItem(ViewType.FEED_DYNAMIC_BANNER.ordinal)

    object Footer : FeedListItem(ViewType.FOOTER.ordinal)

    object SkeletonView : FeedListItem(ViewType.SKELETON_VIEW.ordinal)

    companion object {
        fun isNativeAdHolderViewType(viewType: Int) = viewType == ViewType.AD.ordinal || viewType == ViewType.CPS_AD.ordinal

        /** The row of an ad of the unit: a shopping (CPS) ad or a plain one. */
        fun getFeedListItemFromAd(unitId: String, ad: AdModel): FeedListItem =
            if (ad.isCps) CpsAd(NativeAd(unitId, ad)) else Ad(NativeAd(unitId, ad))
    }
}
