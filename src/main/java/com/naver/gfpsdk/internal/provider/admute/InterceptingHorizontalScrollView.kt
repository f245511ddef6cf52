/*
 * Horizontal scroll view that measures its children with an unspecified width, so content can grow
 * wider than the viewport and scroll, and that claims horizontal drags from its parent while
 * scrolling is possible. Both measuring overrides turn the remaining width into a size hint only.
 * onInterceptTouchEvent switches the parent's interception off at the start of a gesture and back
 * on at its end.
 */
package com.naver.gfpsdk.internal.provider.admute

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView

@SuppressLint("ClickableViewAccessibility")
internal class InterceptingHorizontalScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {

    override fun measureChild(child: View, parentWidthSpec: Int, parentHeightSpec: Int) {
        val params = child.getLayoutParams()
        val childHeightSpec = getChildMeasureSpec(
            parentHeightSpec,
            getPaddingTop() + getPaddingBottom(), params.height
        )
        // Negative space left after padding is clamped to 0 before it becomes the UNSPECIFIED
        // hint; the height still follows the child's layout params through getChildMeasureSpec.
        val availableWidth = MeasureSpec.getSize(parentWidthSpec) - (paddingLeft + paddingRight)
        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            if (availableWidth > 0) availableWidth else 0,
            MeasureSpec.UNSPECIFIED
        )
        child.measure(childWidthSpec, childHeightSpec)
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthSpec: Int, usedW: Int,
        parentHeightSpec: Int, usedH: Int,
    ) {
        val lp = child.layoutParams as MarginLayoutParams

        // Space already used, padding and horizontal margins are all subtracted from the parent
        // width before it becomes the hint.
        val widthReservation =
            usedW +
                    paddingLeft + paddingRight +
                    lp.leftMargin + lp.rightMargin

        val maxAllowedWidth = MeasureSpec.getSize(parentWidthSpec) - widthReservation
        val childWidthSpec = MeasureSpec.makeMeasureSpec(
            if (maxAllowedWidth > 0) maxAllowedWidth else 0,
            MeasureSpec.UNSPECIFIED
        )

        val heightReservation =
            usedH +
                    paddingTop + paddingBottom +
                    lp.topMargin + lp.bottomMargin

        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            parentHeightSpec,
            heightReservation,
            lp.height
        )

        child.measure(childWidthSpec, childHeightSpec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Keeps the parent from stealing horizontal drags while this view can scroll
        parent?.apply {
            // Inside apply, canScrollHorizontally resolves to this view while
            // requestDisallowInterceptTouchEvent goes to the parent; when neither direction can
            // scroll, false is returned so touches pass to the children.
            if (canScrollHorizontally(1) || canScrollHorizontally(-1)) {
                when (ev?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        requestDisallowInterceptTouchEvent(false)
                    }
                }
            } else {
                return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
