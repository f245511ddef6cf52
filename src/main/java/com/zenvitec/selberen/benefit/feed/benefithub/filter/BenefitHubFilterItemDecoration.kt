/*
 * Spaces the filter row horizontally by adding a fixed left gap before every item except the
 * first.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.filter

import android.graphics.Rect
import android.view.View

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

class BenefitHubFilterItemDecoration(
    @Px private val paddingPx: Int,
) : ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)

        outRect.top = 0
        outRect.bottom = 0
        // Adapter position 0 gets no gap, so with paddingPx 8 each later item sits 8 px after its
        // neighbour; a view reporting NO_POSITION (-1) also gets the gap.
        outRect.left = if (index == 0) 0 else paddingPx
        outRect.right = 0
    }
}
