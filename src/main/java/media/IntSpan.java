package media;

/** A span of ints from a start to an end, the base of track.TrackSpan. */
public class IntSpan {
    public final int spanStart;
    public final int spanEnd;

    public IntSpan(int start, int end) {
        this.spanStart = start;
        this.spanEnd = end;
    }
}
