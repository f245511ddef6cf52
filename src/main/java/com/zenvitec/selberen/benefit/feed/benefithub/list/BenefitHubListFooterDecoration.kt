/*
 * Pushes the footer row down so it rests at the bottom of a list that is shorter than the
 * RecyclerView. The footer gets a top offset equal to the parent's inner height minus the heights
 * of the attached children. A footer that has not been laid out yet is measured first, so its own
 * height is part of that sum.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem.ViewType

/**
 * Add space between footer and last list item of RecyclerView
 */
class BenefitHubListFooterDecoration : RecyclerView.ItemDecoration() {
    /**
     * Every attached child counts, the footer included. For example, a 1000 px parent with 20 px
     * top and bottom padding and children of 300, 200 and 100 px leaves 360. A list that fills or
     * overflows the view gives 0.
     */
    private fun getRemainingHeight(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager ?: return 0

        var remainingHeight = 0
        val childCount = layoutManager.childCount

        remainingHeight = parent.height - parent.paddingTop - parent.paddingBottom
        for (i in 0 until childCount) {
            layoutManager.getChildAt(i)?.let {
                remainingHeight -= it.height
            }
        }

        return if (remainingHeight > 0) {
            remainingHeight
        } else {
            0
        }
    }

    /**
     * Measures the view as if it were a child of the parent: the width is bounded by the parent's
     * width minus its horizontal padding, and the height is unbounded, so it wraps its content. It
     * is then laid out at the origin so that `height` returns the measured value.
     */
    private fun layoutItemView(view: View, parent: ViewGroup) {
        // Default WRAP_CONTENT params are needed because `getChildMeasureSpec` below reads
        // `layoutParams.width` and `height`.
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width,
                View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height,
                View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.paddingLeft + parent.paddingRight,
                view.layoutParams.width)
        val childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.paddingTop + parent.paddingBottom,
                view.layoutParams.height)
        view.measure(childWidthSpec, childHeightSpec)
        view.layout(0, 0,
                view.measuredWidth, view.measuredHeight)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        // A negative position means the view has no adapter position, for example while it is
        // being removed, so no offset is set.
        if (itemPosition < 0) {
            return
        }

        val adapter = parent.adapter!!
        if (adapter.getItemViewType(itemPosition) == ViewType.FOOTER.ordinal) {
            // A height of 0 means the footer has not been laid out yet, and without measuring it
            // its height would be left out of the remaining space.
            if (view.height == 0) {
                layoutItemView(view, parent)
            }
            // Only the top edge is offset, which moves the footer down by the unused height.
            outRect.set(0, getRemainingHeight(parent), 0, 0)
        }
    }
}
