/*
 * Builds and shows a small text popup with a tail pointing at an anchor view, and the tooltip
 * itself is the popup's content. The Builder collects options and calls the private constructor,
 * then applies colours. The init block wires the popup, picks one tail and sets its bias before
 * any show. Each show() logs an event, resets and restarts the optional auto-dismiss timer, sets
 * the text and places the popup next to the anchor; a timer disposable is shared between show()
 * and detachment from the window.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.ui.ViewUtil
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The only constructor is private and takes no AttributeSet, so the view can't be inflated from
 * XML and is made through Builder, which also sets colours after construction.
 */
@SuppressLint("ViewConstructor")
internal class TooltipView private constructor(
    context: Context,
    private val tailPosition: TailPosition,
    private val horizontalBias: Float,
    private val autoDismiss: Boolean,
    animation: Boolean
) : ConstraintLayout(context) {

    private val popupWindow = PopupWindow(context)
    /**
     * View.inflate with a root attaches the layout to this view and returns that root, so
     * contentView is this tooltip itself and the popup shows it.
     */
    private val contentView = View.inflate(context, R.layout.bst_tooltip_layout, this)
    private val constraintLayout =
        contentView.findViewById<View>(R.id.constraintLayout) as ConstraintLayout
    private val textView = contentView.findViewById<View>(R.id.tooltipTextView) as TextView
    private val topTailView =
        contentView.findViewById<View>(R.id.topTailView) as ImageView
    private val bottomTailView =
        contentView.findViewById<View>(R.id.bottomTailView) as ImageView
    /**
     * Holds at most the one pending auto-dismiss timer; show() and onDetachedFromWindow clear it.
     */
    private val disposables = CompositeDisposable()

    init {
        configurePopup()
        setTailView(tailPosition)

        if (animation) {
            popupWindow.animationStyle = R.style.bst_popup_window_animation
        }
    }

    enum class TailPosition {
        TOP, BOTTOM
    }

    fun show(anchorView: View, message: String) {
        UserEventTracker.track(
            UserEventType.TOOLTIP_SHOW
        )

        // Each call cancels any pending timer and starts its own 3000 ms timer.
        disposables.clear()
        scheduleAutoDismiss()
        textView.text = message
        val (x, y) = calculatePosition(anchorView)

        // If the popup is already open, it keeps its current place and only the text and timer
        // change; the computed x and y are used only on the first show.
        if (!popupWindow.isShowing) {
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, x, y)
        }
    }

    private fun calculatePosition(targetView: View): Pair<Int, Int> {
        val targetViewLocation = IntArray(2)
        targetView.getLocationOnScreen(targetViewLocation)
        val targetViewRect = Rect(
            targetViewLocation[0], targetViewLocation[1],
            targetViewLocation[0] + targetView.width, targetViewLocation[1] + targetView.height
        )

        // Measuring with 0 for both specs (UNSPECIFIED) gives the tooltip's natural size for the
        // current text, which is why show() sets the text before this runs.
        measure(0, 0)
        val tooltipX = targetViewRect.left
        // TOP tail puts the tooltip just under the anchor; BOTTOM puts it just above. Example:
        // anchor top at 500 px and measured height 120 px gives y = 380. x is always the anchor's
        // left edge; the bias moves only the tail, not the bubble.
        val tooltipY = when (tailPosition) {
            TailPosition.TOP -> targetViewRect.bottom
            TailPosition.BOTTOM -> targetViewRect.top - measuredHeight
        }
        return Pair(tooltipX, tooltipY)
    }


    private fun scheduleAutoDismiss() {
        if (autoDismiss) {
            // The timer waits on the io scheduler and dismisses on the main thread, as PopupWindow
            // needs; errors are swallowed by the empty handler.
            Single.timer(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ popupWindow.dismiss() }, {})
                .apply {
                    disposables.add(this)
                }
        }
    }

    private fun alignTail(tailView: ImageView, bias: Float) {
        // Copies the layout's current constraints, changes only the tail's horizontal bias (0 =
        // left, 0.5 = centre, 1 = right), then writes them back.
        ConstraintSet().apply {
            clone(constraintLayout)
            setHorizontalBias(tailView.id, bias)
            applyTo(constraintLayout)
        }
    }

    private fun applyColors(backgroundColorRes: Int, textColorRes: Int) {
        val textColor = ContextCompat.getColor(context, textColorRes)
        textView.setTextColor(textColor)
        ViewUtil.changeBackgroundColor(textView, backgroundColorRes)
        val backgroundColor = ContextCompat.getColor(context, backgroundColorRes)
        // Both tails are tinted with the bubble colour, so either tail matches the background.
        bottomTailView.setColorFilter(backgroundColor)
        topTailView.setColorFilter(backgroundColor)
    }

    private fun setTailView(position: TailPosition) {
        when (position) {
            TailPosition.TOP -> {
                topTailView.visibility = View.VISIBLE
                bottomTailView.visibility = View.GONE
                alignTail(topTailView, horizontalBias)
            }
            TailPosition.BOTTOM -> {
                topTailView.visibility = View.GONE
                bottomTailView.visibility = View.VISIBLE
                alignTail(bottomTailView, horizontalBias)
            }
        }
    }

    private fun configurePopup() {
        popupWindow.apply {
            contentView = this@TooltipView.contentView
            // A null background leaves the drawing to the inflated layout.
            setBackgroundDrawable(null)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
            // Not touchable and not focusable, so touches on the tooltip reach the views
            // underneath and the popup never takes the keyboard.
            isTouchable = false
            isFocusable = false
        }
    }

    /**
     * Dismissing the popup detaches this view, so a pending timer is cancelled here.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }

    companion object

    class Builder(val context: Context) {
        /**
         * Defaults: tail at the bottom (tooltip above the anchor), centred tail, no auto-dismiss,
         * no animation.
         */
        private var tailPosition: TailPosition =
            TailPosition.BOTTOM
        private var horizontalBias: Float = 0.5f
        private var autoDismissEnabled: Boolean = false
        private var animationEnabled: Boolean = false
        private var backgroundColorRes: Int = R.color.bst_background_default
        private var textColorRes: Int = R.color.bst_text_filter_overlay

        fun tailPosition(tailPosition: TailPosition) = apply { this.tailPosition = tailPosition }
        fun horizontalBias(horizontalBias: Float) = apply { this.horizontalBias = horizontalBias }
        fun autoDismiss(autoDismiss: Boolean) = apply { this.autoDismissEnabled = autoDismiss }
        fun animation(animation: Boolean) =
            apply { this.animationEnabled = animation }

        fun backgroundColorRes(backgroundColorRes: Int) = apply { this.backgroundColorRes = backgroundColorRes }
        fun textColorRes(textColorRes: Int) = apply { this.textColorRes = textColorRes }

        /**
         * Colours are applied after construction because the constructor does not take them.
         */
        fun build(): TooltipView {
            val tooltipView = TooltipView(
                context,
                tailPosition,
                horizontalBias,
                autoDismissEnabled,
                animationEnabled
            )
            tooltipView.applyColors(backgroundColorRes, textColorRes)
            return tooltipView
        }
    }
}
