/*
 * Holds one playback snapshot of current, buffered and duration times in milliseconds, with -1
 * meaning a value is unknown. Instances are compared and hashed by all three fields, and
 * copyWithoutBuffer derives a snapshot that drops only the buffered time.
 */
package naver.ads.video;

/**
 * An immutable class representing a video's current playback position, buffer position, and duration,
 * in millis.
 */
public final class VideoProgressUpdate {
    /**
     * Sentinel with all three values at -1; equals compares fields, so any update built from three
     * -1 values equals it.
     */
    public static final VideoProgressUpdate NOT_READY = new VideoProgressUpdate(-1L, -1L, -1L);
    public final long currentTimeMillis;
    public final long bufferedTimeMillis;
    public final long durationTimeMillis;

    public VideoProgressUpdate(long currentTimeMillis, long bufferedTimeMillis, long durationTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        this.bufferedTimeMillis = bufferedTimeMillis;
        this.durationTimeMillis = durationTimeMillis;
        // The position in whole seconds is computed for positive positions but not kept.
        if (currentTimeMillis > 0L) {
            double seconds = (double) currentTimeMillis / 1000L;
            if (Double.isNaN(seconds)) {
                throw new IllegalArgumentException("Cannot round NaN value.");
            }
            Math.round(seconds);
        }
    }

    /**
     * Keeps current position and duration but sets buffered to -1, so (5000, 8000, 30000) becomes
     * (5000, -1, 30000).
     */
    public static VideoProgressUpdate copyWithoutBuffer(VideoProgressUpdate update) {
        return new VideoProgressUpdate(update.currentTimeMillis, -1L, update.durationTimeMillis);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoProgressUpdate)) {
            return false;
        }
        VideoProgressUpdate videoProgressUpdate = (VideoProgressUpdate) obj;
        return this.currentTimeMillis == videoProgressUpdate.currentTimeMillis &&
                this.bufferedTimeMillis == videoProgressUpdate.bufferedTimeMillis &&
                this.durationTimeMillis == videoProgressUpdate.durationTimeMillis;
    }

    @Override
    public int hashCode() {
        long j = this.currentTimeMillis;
        long j2 = this.bufferedTimeMillis;
        long j3 = this.durationTimeMillis;
        // Folds each long into an int by XOR of its high and low halves, then combines the three
        // with factor 31, using the same fields as equals so equal updates hash alike.
        return (((((((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)))) * 31) + ((int) (j3 ^ (j3 >>> 32)))));
    }

    @Override
    public String toString() {
        return "VideoProgressUpdate(currentTimeMillis=" + currentTimeMillis + ", bufferedTimeMillis=" + bufferedTimeMillis + ", durationTimeMillis=" + durationTimeMillis + ")";
    }
}
