/*
 * A clickable LinearLayout that takes the user from a native ad to the feed. A click calls
 * openFeed, which needs two ids: a feed unit id, taken from the feed unit config if none is set,
 * and a native unit id given through setNativeUnitId. With both present, it builds a navigator
 * from the feed config when none was passed to setFeedLink, tags it with a NATIVE entry point and
 * opens it. A pre-draw listener is added on attach and removed on detach. It records in wasVisible
 * the first frame in which the layout is attached, shown, partly on screen and in a focused
 * window.
 */
package com.zenvitec.selberen.benefit.presentation.feed.navigation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.presentation.feed.SelbeRenFeed
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator
import com.zenvitec.selberen.benefit.presentation.navigation.EntryPoint
import com.zenvitec.lib.BuzzLog

internal class NativeToFeedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var unitId: String? = null
    private var nativeUnitId: String? = null
    /**
     * Once true it stays true, so later pre-draw passes skip the visibility check.
     */
    private var wasVisible = false
    private var navigator: SelbeRenNavigator? = null

    /**
     * Kept in a field so that the same instance can be removed in onDetachedFromWindow.
     */
    private val preDrawListener = createPreDrawListener()

    init {
        setOnClickListener { openFeed(context) }
    }

    fun openFeed(context: Context) {
        run {
            val config = SelbeRenBenefitBase.getInstance().config.getUnitConfig(FeedConfig::class.java)
            if (unitId == null) {
                unitId = config?.unitId
            }

            if (unitId != null && nativeUnitId != null) {
                if (navigator == null) {
                    // If feedConfig is null, navigator stays null and the open call below is
                    // skipped without any log.
                    SelbeRenBenefitBase.getInstance().config.feedConfig?.run {
                        navigator = SelbeRenFeed.createFeedNavigator(this as FeedConfig)
                    }
                }

                navigator?.run {
                    setEntryPoint(EntryPoint(EntryPoint.Type.NATIVE, nativeUnitId.toString()))
                    open(context)
                }
            } else {
                BuzzLog.d(
                    "NativeToFeedLayout",
                    "Cannot navigate to Feed. Please set unitId and nativeUnitId."
                )
            }
        }
    }

    private fun createPreDrawListener(): ViewTreeObserver.OnPreDrawListener {
        return ViewTreeObserver.OnPreDrawListener {
            if (!wasVisible) {
                updateVisibility()
            }
            // Returning true lets every draw go ahead.
            true
        }
    }

    private fun updateVisibility() {
        if (isAttachedToWindow && isShown && getGlobalVisibleRect(
                Rect()
            ) && hasWindowFocus()
        ) {
            wasVisible = true
        }
    }

    override fun onAttachedToWindow() {
        viewTreeObserver.addOnPreDrawListener(preDrawListener)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }

    fun setFeedLink(selbeRenNavigator: SelbeRenNavigator) {
        this.navigator = selbeRenNavigator
    }

    fun setNativeUnitId(nativeUnitId: String) {
        this.nativeUnitId = nativeUnitId
    }

    companion object {
        /** The layout's click, as the shared click listener calls it. */
        @JvmStatic fun b(layout: NativeToFeedLayout, context: Context, view: View) = layout.openFeed(context)
    }
}
