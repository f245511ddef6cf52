package com.zenvitec.booster.internal.library.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The [RecyclerView.ItemDecoration] to add horizontal space between items in Recyclerview.
 * It also apply [initialSpace] for the left space for the first item.
 * Note that it is intended to use for displaying horizontal recyclerview.
 */
internal class HorizontalSpaceItemDecoration(private val space: Int, private val initialSpace: Int = 0) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.top = 0
        outRect.bottom = 0
        outRect.right = 0
        // Only left offsets are set: the first adapter item gets initialSpace and every other item
        // gets space, e.g. space 8 gives 8px gaps.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = initialSpace
        } else {
            outRect.left = space
        }
    }
}
