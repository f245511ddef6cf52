package com.zenvitec.selberen.benefit.presentation.feed.entrypoint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeed

/** A view that opens the feed; only its click, which the shared click dispatcher calls, is here. */
class FeedEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    companion object {
        /** The view's click (ClickDispatcher kind 17): the feed of the configured feed unit, as NativeToFeedLayout opens it. */
        @JvmStatic
        fun b(entryView: FeedEntryView, view: View) {
            val config = SelbeRenBenefitBase.getInstance().config.feedConfig as FeedConfig? ?: return
            SelbeRenFeed.createFeedNavigator(config).open(view.context)
        }
    }
}
