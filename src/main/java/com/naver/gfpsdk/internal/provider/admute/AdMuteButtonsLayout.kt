/*
 * Lays out ad-mute buttons either as a grid or as one horizontal row, with spacing, side insets,
 * child height and column count read from XML attributes that fall back to dimension resources.
 * Grid mode applies when columnSize is positive and there are at least that many children;
 * otherwise children sit in one row. onMeasure and onLayout make the same mode choice, so both
 * must see the same columnSize and child count. computeHeight predicts a grid's height without
 * measuring.
 */
package com.naver.gfpsdk.internal.provider.admute

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import ads2.ViewExtensions
import ads2.getViewDimensionPixelSize
import ads2.layoutAt
import kotlin.Pair as Pair2
import com.quavibex.secondhandstore.R.dimen as DimenRes
import com.quavibex.secondhandstore.R.styleable as StyleableRes
import util.codec.AdCodecUtils

internal class AdMuteButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ViewGroup(context, attrs, 0), ViewExtensions {

    private val verticalSpaceBetween: Float

    private val horizontalSpaceBetween: Float

    private val childMaxWidth: Float

    private val leftSpace: Float

    private val rightSpace: Float

    /**
     * Public and read on every measure and layout pass; it sets each child's exact height and each
     * row's height.
     */
    var childHeight: Float

    /**
     * Column count for grid mode; -1 from the attribute default, or any value below 1, keeps the
     * layout in single-row mode.
     */
    var columnSize: Int = -1

    /**
     * When true, row mode gives every child the same exact width from calculateChildWidth instead
     * of letting each child choose its own.
     */
    private val fixedWidthWhenHorizontal: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.AdMuteButtonsLayout)
        verticalSpaceBetween = typedArray.getDimension(
            StyleableRes.AdMuteButtonsLayout_gfp__ad__verticalSpaceBetween,
            getViewDimensionPixelSize(DimenRes.gfp__ad__ad_mute_buttons_space_between).toFloat()
        )
        horizontalSpaceBetween = typedArray.getDimension(
            StyleableRes.AdMuteButtonsLayout_gfp__ad__horizontalSpaceBetween,
            getViewDimensionPixelSize(DimenRes.gfp__ad__ad_mute_buttons_space_between).toFloat()
        )
        childMaxWidth = typedArray.getDimension(
            StyleableRes.AdMuteButtonsLayout_gfp__ad__childMaxWidth,
            getViewDimensionPixelSize(DimenRes.gfp__ad__ad_mute_button_max_width).toFloat()
        )
        leftSpace = typedArray.getDimension(
            StyleableRes.AdMuteButtonsLayout_gfp__ad__leftSpace,
            getViewDimensionPixelSize(DimenRes.gfp__ad__ad_mute_buttons_horizontal_space).toFloat()
        )
        rightSpace = typedArray.getDimension(
            StyleableRes.AdMuteButtonsLayout_gfp__ad__rightSpace,
            getViewDimensionPixelSize(DimenRes.gfp__ad__ad_mute_buttons_horizontal_space).toFloat()
        )
        childHeight = typedArray.getDimension(
            StyleableRes.AdMuteButtonsLayout_gfp__ad__childHeight,
            getViewDimensionPixelSize(DimenRes.gfp__ad__ad_mute_button_max_height).toFloat()
        )
        columnSize =
            typedArray.getInt(StyleableRes.AdMuteButtonsLayout_gfp__ad__columnSize, -1)

        fixedWidthWhenHorizontal =
            typedArray.getBoolean(
                StyleableRes.AdMuteButtonsLayout_gfp__ad__fixedWidthWhenHorizontalLinearLayoutType,
                false
            )
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Grid layout when there are enough children to fill a row, single row otherwise
        if (columnSize > 0 && childCount >= columnSize) {
            val childWidth: Int = calculateChildWidth(widthMeasureSpec)

            // Number of gaps between rows; for example, 5 children in 3 columns give (5 - 1) / 3 =
            // 1 gap and 2 rows.
            val countVerticalSpace: Int =
                ((childCount - 1) / columnSize)
            val calculatedRowSize: Int = countVerticalSpace + 1

            for (i in 0 until childCount) {
                val child: View = getChildAt(i)
                AdCodecUtils.measureChild(child, childWidth, childHeight.toInt())
            }

            // The measured width covers only the columns and the gaps between them, not leftSpace
            // or rightSpace.
            val totalWidth: Int =
                (horizontalSpaceBetween * (columnSize - 1) + childWidth * columnSize).toInt()
            val rowsHeight: Float = calculatedRowSize * childHeight

            val totalHeight: Int =
                (countVerticalSpace * verticalSpaceBetween + rowsHeight).toInt()

            setMeasuredDimension(totalWidth, totalHeight)
        } else {
            measureRow(widthMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (columnSize > 0 && childCount >= columnSize) {
            for (i in 0 until childCount) {
                val countVerticalSpace: Int =
                    i / columnSize
                val positionHorizontalSpace: Int =
                    i % columnSize

                // Every column is offset by child 0's measured width, so for i = 4 with 3 columns
                // the child lands in row 1, column 1, at left = width + horizontalSpaceBetween and
                // top = childHeight + verticalSpaceBetween.
                val positionLeft =
                    ((getChildAt(0).measuredWidth + horizontalSpaceBetween) * positionHorizontalSpace).toInt()
                val positionTop: Int =
                    (countVerticalSpace * (childHeight + verticalSpaceBetween)).toInt()
                val child: View = getChildAt(i)

                layoutAt(child, positionLeft, positionTop)
            }
        } else {
            layoutChildrenInRow()
        }
    }

    private fun layoutChildrenInRow() {
        for (i in 0 until childCount) {
            val child: View = getChildAt(i)

            // The spacing is added after every preceding child, gone ones included
            val positionLeft = if (i == 0) leftSpace else {
                leftSpace + (0 until i).fold(0f) { sum, it ->
                    val prior: View = getChildAt(it)
                    sum + (if (prior.visibility == View.GONE) 0 else prior.measuredWidth) + horizontalSpaceBetween
                }
            }
            layoutAt(child, positionLeft.toInt(), 0)
        }
    }

    private fun measureRow(widthMeasureSpec: Int) {
        val heightSize: Int = childHeight.toInt()
        var viewWidth: Int
        if (childCount > 0) {
            // With a fixed width, each child is measured EXACTLY at calculateChildWidth; otherwise
            // size 0 with mode 0, which is UNSPECIFIED, lets each child pick its own width.
            val fixedWidth: Pair2<Int, Int> =
                if (fixedWidthWhenHorizontal) Pair2(
                    calculateChildWidth(widthMeasureSpec),
                    MeasureSpec.EXACTLY
                ) else Pair2(0, 0)
            val childWidthSpec: Int = fixedWidth.component1()
            val specMode: Int = fixedWidth.component2()
            var childWidthSum = 0
            for (i in 0 until childCount) {
                getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(
                        childWidthSpec,
                        specMode
                    ),
                    MeasureSpec.makeMeasureSpec(
                        childHeight.toInt(),
                        MeasureSpec.EXACTLY
                    )
                )
                childWidthSum += getChildAt(i).measuredWidth
            }

            // Example: insets of 16 and 16, child widths of 100 and 120 and a gap of 8 give 16 +
            // 16 + 220 + 8 = 260.
            viewWidth =
                (leftSpace + rightSpace + childWidthSum + horizontalSpaceBetween * (childCount - 1)).toInt()
        } else {
            // With no children, the row takes the full size offered by the width spec.
            viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        }

        setMeasuredDimension(viewWidth, heightSize)
    }

    /**
     * Example: width 1000, 3 columns, gap 10 and leftSpace 20 give (1000 - 20 - 40) / 3 ≈ 313,
     * which is then capped at childMaxWidth. A non-positive columnSize falls back to 2 columns
     * here.
     */
    private fun calculateChildWidth(widthMeasureSpec: Int): Int {
        val widthSize: Int = MeasureSpec.getSize(widthMeasureSpec)
        val columnSize: Int = if (columnSize > 0) columnSize else 2

        val childWidth: Float =
            (widthSize - (columnSize - 1) * horizontalSpaceBetween - leftSpace * 2) / columnSize

        return childMaxWidth.coerceAtMost(childWidth).toInt()
    }

    /**
     * Predicts the grid height for a given column count: 5 children with currentVerticalCount 2
     * give 4 / 2 + 1 = 3 rows, so the height is 3 * childHeight + 2 * verticalSpaceBetween. No
     * children counts as one row, and currentVerticalCount must be nonzero when there are children
     * or the integer division throws.
     */
    fun computeHeight(currentVerticalCount: Int): Float {
        val countVerticalSpace: Int =
            if (childCount > 0) (childCount - 1) / currentVerticalCount + 1 else 1
        var height: Float = childHeight * countVerticalSpace
        height += (countVerticalSpace - 1) * verticalSpaceBetween

        return height
    }
}
