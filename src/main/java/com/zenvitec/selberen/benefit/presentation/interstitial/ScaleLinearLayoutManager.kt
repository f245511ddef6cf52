/*
 * Lays items out horizontally and, after every layout pass and horizontal scroll, scales and fades
 * each attached child by how much of it is visible on screen.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.min

class ScaleLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    private fun scaleVisibleChildren() {
        val itemCount = childCount
        for (i in 0 until itemCount) {
            val child = getChildAt(i)

            val percentageToCenter = calculateScale(child!!)
            // Example: a fully visible child (1.0) gets scale 1.0 and alpha 1.0, a half visible
            // one (0.5) gets 0.95 and 0.75, and a hidden one gets 0.9 and 0.5.
            var scale = 0.9f + percentageToCenter / 10f
            if (scale > 1.0f) scale = 1.0f
            child.scaleX = scale
            child.scaleY = scale

            val alpha = 0.5f + percentageToCenter / 2
            child.alpha = min(alpha, 1.0f)
        }
    }

    // Ratio of the view's visible area to its full scaled area
    private fun calculateScale(view: View): Float {
        val r = Rect()
        if (!view.getGlobalVisibleRect(r)) return 0f
        val visibleArea = (r.width() * r.height()).toFloat()

        // The denominator uses the child's current scale, so the ratio is measured against the
        // size the child is drawn at rather than its unscaled size.
        val originalArea = view.height * view.scaleY * view.width * view.scaleX
        return visibleArea / originalArea
    }

    override fun onLayoutCompleted(state: RecyclerView.State) {
        super.onLayoutCompleted(state)
        scaleVisibleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val orientation = getOrientation()
        // Returning 0 consumes no scroll when vertical; otherwise scaling is recomputed after the
        // parent has moved the children.
        if (orientation == VERTICAL) return 0

        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleVisibleChildren()
        return scrolled
    }
}
