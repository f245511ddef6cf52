/*
 * Abstract FrameLayout that keeps its own adChoicesContainer as the last, topmost-drawn child:
 * adding a view, bringing one to the front or clearing all views restores that order, and
 * removeView refuses to detach the container.
 */
package ad.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * AdChoices container를 항상 맨 앞에 유지하는 layout
 */
abstract class AdContainerLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * AdChoices container
     */
    val adChoicesContainer = FrameLayout(context, attrs, defStyleAttr).apply {
        // Centered and wrap-content, built from the same attrs and defStyleAttr as this layout.
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }

    init {
        // Runs after the property initializer, so the overridden addView already sees a non-null
        // container.
        addView(adChoicesContainer)
    }

    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        // ViewGroup's addView overloads funnel into this one, so every addition ends with the
        // container moved back to the end.
        super.bringChildToFront(adChoicesContainer)
    }

    final override fun bringChildToFront(child: View) {
        super.bringChildToFront(child)
        if (adChoicesContainer != child) {
            super.bringChildToFront(adChoicesContainer)
        }
    }

    final override fun removeAllViews() {
        super.removeAllViews()
        // Re-adds the container so that clearing the layout never loses it.
        super.addView(adChoicesContainer)
    }

    final override fun removeView(view: View?) {
        if (adChoicesContainer != view) {
            super.removeView(view)
        }
    }
}
