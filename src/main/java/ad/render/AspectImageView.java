/*
 * Measures an image view so its size follows the drawable's proportions. With mode 0, the spec
 * width is kept and the height comes from one of three places: the spec, the spec capped at the
 * previous measured height, or the drawable's ratio. With any other mode, the target size comes
 * from ratioSource's required width and height, scaled by drawable height over ratioSource height,
 * and the view is fitted within that target and the spec. Both modes fall back to default
 * measuring when the drawable or its dimensions are missing.
 */
package ad.render;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import ad.view.SizedDrawable;
import kotlin.math.MathKt;

public final class AspectImageView extends AppCompatImageView {
    /**
     * 0 selects the width-driven branch of onMeasure; any other value selects the ratioSource
     * branch.
     */
    public final int mode;

    /**
     * Read only when mode is not 0; while it is null, that mode measures like a plain image view.
     */
    public SizedDrawable ratioSource;

    public AspectImageView(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr);

        this.mode = mode;
    }

    public final int getDrawableHeight() {
        Drawable drawable = getDrawable();
        // Gives 0 when there is no drawable, which sends onMeasure to the default path.
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            case 0:
                Drawable d = getDrawable();
                if (d == null || d.getIntrinsicWidth() <= 0 || getDrawableHeight() <= 0) {
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                } else {
                    int w = MeasureSpec.getSize(widthMeasureSpec);
                    int h = MeasureSpec.getSize(heightMeasureSpec);
                    int hMode = MeasureSpec.getMode(heightMeasureSpec);
                    // Height from an earlier measure pass, used as a cap only for AT_MOST specs.
                    int maxHeight = getMeasuredHeight();
                    if (hMode == MeasureSpec.AT_MOST && h > 0 && maxHeight > 0) {
                        if (h > maxHeight) {
                            h = maxHeight;
                        }
                    } else if (hMode == MeasureSpec.UNSPECIFIED) {
                        int dHeight = getDrawableHeight();
                        Drawable d2 = getDrawable();
                        // Height follows the drawable's ratio; for example, a 200x100 drawable at
                        // width 300 gives height 150.
                        h = (int) ((((float) dHeight) / ((float) (d2 == null ? 0 : d2.getIntrinsicWidth()))) * ((float) w));
                    }
                    setMeasuredDimension(MeasureSpec.makeMeasureSpec(w, 1073741824), MeasureSpec.makeMeasureSpec(h, 1073741824));
                }
                return;
            default:
                // Fit the drawable into the size required by the ratio source, bounded by the measure specs.
                if (ratioSource != null
                        && MathKt.roundToInt(ratioSource.getRequiredWidth()
                        * (ratioSource == null ? 0F : (float) getDrawableHeight() / ratioSource.getHeight())) > 0
                        && MathKt.roundToInt(ratioSource.getRequiredHeight()
                        * (ratioSource == null ? 0F : (float) getDrawableHeight() / ratioSource.getHeight())) > 0
                        && (d = getDrawable()) != null && d.getIntrinsicWidth() > 0 && getDrawableHeight() > 0) {
                    int w = MeasureSpec.getSize(widthMeasureSpec);
                    int h = MeasureSpec.getSize(heightMeasureSpec);
                    // Each limit is the required size times drawable height over ratioSource
                    // height; for example, a required size of 400x200, a drawable height of 100
                    // and a ratioSource height of 50 give 800x400.
                    int maxWidth = ratioSource == null ? 0 : MathKt.roundToInt(ratioSource.getRequiredWidth()
                            * (ratioSource == null ? 0F : (float) getDrawableHeight() / ratioSource.getHeight()));
                    int maxHeight = ratioSource == null ? 0 : MathKt.roundToInt(ratioSource.getRequiredHeight()
                            * (ratioSource == null ? 0F : (float) getDrawableHeight() / ratioSource.getHeight()));
                    int dWidth = getDrawable() == null ? 0 : getDrawable().getIntrinsicWidth();
                    int dHeight = getDrawableHeight();
                    // Wide or square drawable: the height is settled first, then the width.
                    if (dWidth >= dHeight) {
                        // A spec height from 1 up to just below maxHeight shrinks both width
                        // limits by the same factor; a zero or larger height uses maxHeight.
                        if (1 <= h && h < maxHeight) {
                            float scale = (float) h / maxHeight;
                            maxWidth = (int) (maxWidth * scale);
                            dWidth = (int) (dWidth * scale);
                        } else h = maxHeight;
                        if (w >= maxWidth) {
                            // The width never exceeds the drawable's intrinsic width, scaled if
                            // the step above shrank it.
                            if (w > dWidth) w = dWidth;
                        } else {
                            // When the width is too small, the height keeps maxWidth's ratio; for
                            // example, maxWidth 400, h 200 and w 250 give h 125.
                            float maxRatio = (float) maxWidth / h;
                            h = (int) (w / maxRatio);
                        }
                    } else {
                        // Tall drawable: the width sets the scale; for example, w 100 over
                        // maxWidth 200 halves maxHeight 400 and dHeight 300 to 200 and 150, so a
                        // spec height of 500 ends at 150.
                        float scale = (float) w / maxWidth;
                        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                            h = (int) (dHeight * scale);
                        } else {
                            if (h >= maxHeight || (1 <= w && w < maxWidth)) {
                                maxHeight = (int) (maxHeight * scale);
                                dHeight = (int) (dHeight * scale);
                                maxWidth = w;
                            }
                            if (h >= maxHeight) {
                                if (h > dHeight) h = dHeight;
                            } else {
                                // When the height is short, the width is derived from the
                                // (possibly scaled) maxWidth to maxHeight ratio.
                                float maxRatio = (float) maxWidth / maxHeight;
                                w = (int) (h * maxRatio);
                            }
                        }
                    }
                    setMeasuredDimension(w, h);
                } else super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
