/*
 * Draws a row of page dots beneath the items of a horizontal RecyclerView. getItemOffsets reserves
 * a strip at the bottom of each item. onDrawOver centers the row in that strip, paints every dot
 * in the inactive color, then paints one active dot whose place slides between slots as the first
 * visible item scrolls. A single Paint is shared, so each draw method sets its color before
 * drawing.
 */
package com.zenvitec.booster.internal.library.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Uses the system display density, so dp values convert to pixels without any view's context;
     * at density 2 the dots are 12 px wide and 32 px apart.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    private final int bottomOffset = (int) (64 * density);
    private final float dotSize = 6 * density;
    private final float dotDiameter = dotSize;
    private final float dotSpacing = 16 * density;
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private final Paint paint = new Paint();

    private int activeColor;
    private int inactiveColor = 0x8C000000;

    public CirclePagerIndicatorDecoration(int activeColor) {
        this.activeColor = activeColor;
        paint.setStrokeWidth(dotDiameter);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(final Rect outRect, View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Every item gets this extra bottom space, which is where the dots are drawn.
        outRect.bottom = bottomOffset;
    }

    @Override
    public void onDrawOver(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        final float totalLength = dotDiameter * itemCount;
        final float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        final float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // Example: at density 2 with 3 items, the row is 3*12 + 2*32 = 100 px wide, so in a 1080
        // px wide list it starts at x = 490.
        final float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        final float indicatorPosY = parent.getHeight() - bottomOffset / 2.0F;

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount);

        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        final int activePosition = layoutManager.findFirstVisibleItemPosition();

        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        final View mFirstView = layoutManager.findViewByPosition(activePosition);
        final int left = mFirstView.getLeft();
        final int width = mFirstView.getWidth();

        final int right = mFirstView.getRight();

        // Fraction of the first visible item scrolled out to the left
        int selectedPosition = activePosition;
        // A left edge of -540 on a 1080 px item gives 0.5; the interpolator eases this value, and
        // at 0.5 it stays 0.5.
        float offset = (float) (left * -1) / width;
        offset = interpolator.getInterpolation(offset);

        drawActiveDot(c, indicatorStartX, indicatorPosY, selectedPosition, offset);
    }

    private void drawActiveDot(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress) {
        paint.setColor(activeColor);
        final float itemWidth = dotDiameter + dotSpacing;
        if (progress == 0) {
            // No swipe, draw a normal indicator.
            final float highlightStart = indicatorStartX + itemWidth * highlightPosition;
            c.drawCircle(highlightStart, indicatorPosY, dotDiameter / 2.0F, paint);
        } else {
            // Shifts the dot by itemWidth times progress past its page's slot; with itemWidth 44
            // px and progress 0.5 it lands 22 px beyond slot selectedPosition, midway to the next
            // slot.
            final float highlightStart = indicatorStartX + dotDiameter * progress + dotSpacing * progress;
            c.drawCircle(highlightStart + itemWidth * highlightPosition, indicatorPosY, dotDiameter / 2.0F, paint);
        }
    }

    private void drawInactiveDots(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        // Width of item indicator including padding
        final float itemWidth = dotDiameter + dotSpacing;

        float start = indicatorStartX;
        paint.setColor(inactiveColor);
        // Draw the dots
        for (int i = 0; i < itemCount; i++) {
            // Each dot's center is at start, so the first center is exactly indicatorStartX and
            // the rest follow every itemWidth.
            c.drawCircle(start, indicatorPosY, dotDiameter / 2.0F, paint);
            start += itemWidth;
        }
    }
}
