/*
 * Holds one animation segment that runs between two values over a frame range, and converts that
 * range into fractions of the owning composition's frame span. Each progress value is computed on
 * its first request and cached in a public field. A keyframe without a composition reports the
 * full 0 to 1 range.
 */
package ads.vast;

import com.airbnb.lottie.LottieComposition;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class Keyframe {
  public final LottieComposition composition;
  public final Object startValue;
  public Object endValue;
  public final Interpolator interpolator;
  public final float startFrame;
  public Float endFrame;
  /**
   * Float.MIN_VALUE marks a progress that has not been computed yet. The getters fill these fields
   * in on their first call.
   */
  public float startProgress = Float.MIN_VALUE;
  public float endProgress = Float.MIN_VALUE;

  public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  // Static keyframe: the same value at start and end, without composition or interpolator.
  public Keyframe(Object value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    }
    if (endProgress == Float.MIN_VALUE) {
      // A null endFrame means the segment runs to the end of the composition, so its end progress
      // is 1.
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        float startProgress = getStartProgress();
        // End progress is the start progress plus the segment length as a fraction of the span.
        // With composition frames 0 to 60, startFrame 15 and endFrame 45, this gives 0.25 + 30/60
        // = 0.75.
        endProgress = (endFrame - startFrame) / (composition.getEndFrame() - composition.getStartFrame()) + startProgress;
      }
    }
    return endProgress;
  }

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    }
    if (startProgress == Float.MIN_VALUE) {
      float compositionStartFrame = composition.getStartFrame();
      // Start progress is the offset from the composition's first frame divided by its frame span.
      // With frames 0 to 60 and startFrame 15, this gives 15/60 = 0.25.
      startProgress = (startFrame - compositionStartFrame) / (composition.getEndFrame() - compositionStartFrame);
    }
    return startProgress;
  }

  /**
   * This depends only on the interpolator, so a keyframe built with a composition but a null
   * interpolator also counts as static.
   */
  public final boolean isStatic() {
    return interpolator == null;
  }

  @Override public final String toString() {
    return "Keyframe{" +
        "startValue=" + startValue +
        ", endValue=" + endValue +
        ", startFrame=" + startFrame +
        ", endFrame=" + endFrame +
        ", interpolator=" + interpolator +
        '}';
  }

  public float startValueFloat = -3987645.8f;
  public float endValueFloat = -3987645.8f;
  public int startValueInt = 784923401;
  public int endValueInt = 784923401;

  @SuppressWarnings("unused")
  public PointF startPointF = null;
  @SuppressWarnings("unused")
  public PointF endPointF = null;


}
