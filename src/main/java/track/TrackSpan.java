/*
 * An IntSpan that also keeps its start and end in its own final fields.
 */
package track;

import media.IntSpan;

public final class TrackSpan extends IntSpan {
    public final int end;
    public final int start;

    public TrackSpan(int start, int end) {
        super(start, end);
        this.start = start;
        this.end = end;
    }
}
