/*
 * Reads optional keys from a MediaFormat, substituting a default when a key is absent, and builds
 * bottom-only Insets and ImageReaders with fixed settings. Defaults carry different meanings: -1
 * marks an unknown value, 0 a neutral delay, padding or rotation, 1.0 square pixels, and
 * Long.MAX_VALUE an unset subsample offset. Callers must therefore compare each result against the
 * sentinel that matches that particular getter.
 */
package com.google.android.exoplayer2.source.mediaparser;

import android.graphics.Insets;
import android.media.ImageReader;
import android.media.MediaFormat;

public abstract class MediaFormatHelper {
    public static int getCaptionServiceNumber(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("caption-service-number", -1);
    }

    public static int getColorRange(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-range", -1);
    }

    public static int getColorStandard(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("color-standard", -1);
    }

    /**
     * An absent encoder delay or padding key reads as 0, so a missing key cannot be told apart
     * from an explicit zero.
     */
    public static int getEncoderDelay(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-delay", 0);
    }

    public static int getEncoderPadding(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("encoder-padding", 0);
    }

    public static float getPixelWidthHeightRatio(MediaFormat mediaFormat) {
        return mediaFormat.getFloat("pixel-width-height-ratio-float", 1.0f);
    }

    public static int getRotationDegrees(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("rotation-degrees", 0);
    }

    public static int getSampleRate(MediaFormat mediaFormat) {
        return mediaFormat.getInteger("sample-rate", -1);
    }

    public static long getSubsampleOffsetUs(MediaFormat mediaFormat) {
        return mediaFormat.getLong("subsample-offset-us-long", Long.MAX_VALUE);
    }

    public static Insets createBottomInsets(int bottom) {
        // Only the bottom edge is set and the other three are always 0, so createBottomInsets(48)
        // gives Insets(0, 0, 0, 48).
        return Insets.of(0, 0, 0, bottom);
    }

    // Format 34 is ImageFormat.PRIVATE, usage 256 is GPU-sampled image; up to 5 images.
    public static ImageReader createGpuImageReaderWithFiveImages(int width, int height) {
        return ImageReader.newInstance(width, height, 34, 5, 256L);
    }

    // Intentionally empty.
    public static void noOp() {}

    // Format 34 is ImageFormat.PRIVATE, usage 256 is GPU-sampled image; up to 4 images.
    public static ImageReader createGpuImageReaderWithFourImages(int width, int height) {
        // Same as the five-image variant except that at most 4 images can be acquired at once.
        return ImageReader.newInstance(width, height, 34, 4, 256L);
    }
}
