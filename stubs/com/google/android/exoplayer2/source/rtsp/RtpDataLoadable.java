package com.google.android.exoplayer2.source.rtsp;

import com.google.android.exoplayer2.upstream.Loader;

/**
 * Stand-in for ExoPlayer's RTP loadable (exoplayer-rtsp is not served): the track it loads and the
 * timing it is given. It loads nothing.
 */
public final class RtpDataLoadable implements Loader.Loadable {
    public final int trackId;
    public final RtspMediaTrack rtspMediaTrack;
    public long timestamp;
    public int sequenceNumber;

    public RtpDataLoadable(int trackId, RtspMediaTrack rtspMediaTrack) {
        this.trackId = trackId;
        this.rtspMediaTrack = rtspMediaTrack;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void seekToUs(long positionUs, long nextRtpTimestamp) {
    }

    @Override
    public void cancelLoad() {
    }

    @Override
    public void load() {
    }
}
