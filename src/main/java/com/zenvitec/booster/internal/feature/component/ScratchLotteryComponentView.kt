/*
 * Stacks a reward back view and a scratch overlay, both 120 dp tall, in a FrameLayout, and
 * renderView sets up the overlay from the component each time it runs. A done component hides the
 * overlay. An unscratchable one keeps the overlay, turns scratching off and turns each touch-down
 * into a fetch of the unscratchable URL. Otherwise scratching is on, and the first revealed value
 * at or above one half reveals the overlay and fetches the done URL. The reveal subscription is
 * the only shared state, and it is disposed on every render and on detach.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.scratch.ScratchBackView
import com.zenvitec.booster.internal.feature.campaign.presentation.scratch.ScratchOverlayView
import com.zenvitec.booster.internal.library.ui.toPxInt
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * A scratch card: the reward text under a layer the user scratches off. Once half of it is
 * scratched the layer goes and the page's done URL is fetched; a card that can't be scratched
 * fetches its other URL when touched; a done card shows the reward.
 */
internal class ScratchLotteryComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet), ComponentView {
    private val backView = ScratchBackView(context)
    private val overlayView = ScratchOverlayView(context)
    private var revealed: Disposable? = null

    init {
        val height = 120.toPxInt(context)
        // The back view is added first, so the overlay, added second, is drawn above it and gets
        // touches first.
        addView(backView, LayoutParams(LayoutParams.MATCH_PARENT, height))
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, height))
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Any other component type fails the render at once instead of showing an empty card.
        if (component !is ScratchLotteryComponent) {
            throw Exception("ScratchLotteryComponentView needs ScratchLotteryComponent")
        }
        layoutParams?.let { this.layoutParams = it }
        backView.renderView(component.resultText, brandColorTheme)
        // Drops a previous render's subscription before a branch below may make a new one, so a
        // reused view does not react to an old component's scratching.
        revealed?.dispose()
        when {
            component.state == ScratchLotteryComponent.State.DONE -> overlayView.visibility = View.GONE
            !component.scratchable -> {
                overlayView.visibility = View.VISIBLE
                overlayView.scratchable = false
                // Returning true consumes every touch, so no scratch gesture gets through. Only
                // ACTION_DOWN fires the fetch, so one tap sends one request rather than one per
                // move event.
                overlayView.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        actionListener?.onAction(ComponentView.Action.FetchUrl(component.unScratchableUrl))
                    }
                    true
                }
            }
            else -> {
                overlayView.visibility = View.VISIBLE
                // Clears a listener left by an earlier unscratchable render of this reused view,
                // which would otherwise keep consuming touches.
                overlayView.setOnTouchListener(null)
                overlayView.scratchable = true
                // take(1) makes the reveal one-shot: with values 0.2, 0.48, 0.51 and 0.7, only
                // 0.51 triggers it and later values are ignored. The callback runs on the main
                // thread because it changes the overlay.
                revealed = overlayView.revealedPercent()
                    .filter { it >= REVEAL_THRESHOLD }
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        overlayView.reveal()
                        actionListener?.onAction(ComponentView.Action.FetchUrl(component.doneUrl))
                    }
            }
        }
    }

    override fun onDetachedFromWindow() {
        revealed?.dispose()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val REVEAL_THRESHOLD = 0.5F
    }
}
