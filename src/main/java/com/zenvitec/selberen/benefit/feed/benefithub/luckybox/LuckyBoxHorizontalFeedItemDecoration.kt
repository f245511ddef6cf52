/*
 * Gives each item in a horizontal list half the spacing_l dimension on its left and right.
 * Neighbouring items therefore end up one full spacing apart, while the row ends get half.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzresource.R

internal class LuckyBoxHorizontalFeedItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        // Views with no adapter position, such as items being removed, keep whatever offsets super
        // set.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }
        // The float is truncated before halving, so 16.0px gives 8px per side and 15.0px gives
        // 7px.
        val margin = parent.context.resources.getDimension(R.dimen.zenvitec_spacing_l).toInt() / 2
        outRect.set(margin, 0, margin, 0)
    }
}
