/*
 * Holds the drawing state for a shadow: a path, a transparent clearing paint, an ambient paint
 * colored with the start alpha, and a fill gradient paint with a copy used for the shadow. Three
 * alpha levels step down from start to end, and shared static arrays give gradient color and
 * position stops.
 */
package drawing;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    public final Paint ambientPaint;
    public int alphaEnd;
    public int alphaMid;
    public int alphaStart;
    public final Paint clearPaint;
    public final Paint gradientPaint;
    public final Path path;
    public final Paint shadowPaint;

    /**
     * The color arrays start all zero and have one slot per stop in the position array beside
     * them: three stops for the gradient, and four for the ambient one, whose first two stops both
     * sit at 0.
     */
    public static final int[] GRADIENT_COLORS = new int[3];
    public static final float[] GRADIENT_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] AMBIENT_COLORS = new int[4];
    public static final float[] AMBIENT_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};

    public ShadowPainter() {
        this.path = new Path();
        Paint clear = new Paint();
        this.clearPaint = clear;
        Paint ambient = new Paint();
        this.ambientPaint = ambient;
        // Only the alpha byte of the color is replaced, giving 68, 20 and 0 out of 255 for start,
        // middle and end.
        this.alphaStart = ColorUtils.setAlphaComponent(-16777216, 68);
        this.alphaMid = ColorUtils.setAlphaComponent(-16777216, 20);
        this.alphaEnd = ColorUtils.setAlphaComponent(-16777216, 0);
        ambient.setColor(this.alphaStart);
        clear.setColor(0);
        Paint gradient = new Paint(4);
        gradient.setStyle(Paint.Style.FILL);
        this.gradientPaint = gradient;
        // The copy constructor takes the gradient paint's flags and fill style as they are at this
        // point, and later changes to either paint do not carry over.
        this.shadowPaint = new Paint(gradient);
    }
}
