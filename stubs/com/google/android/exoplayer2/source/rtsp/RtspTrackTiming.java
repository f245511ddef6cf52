package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

/** Stand-in for ExoPlayer's RTP-Info entry (exoplayer-rtsp is not served): a track's start timing. */
public final class RtspTrackTiming {
    public final long rtpTimestamp;
    public final int sequenceNumber;
    public final Uri uri;

    public RtspTrackTiming(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }
}
