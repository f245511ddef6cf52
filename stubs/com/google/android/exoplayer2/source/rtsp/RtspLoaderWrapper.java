package com.google.android.exoplayer2.source.rtsp;

/** Stand-in for ExoPlayer's RTSP track loader (exoplayer-rtsp is not served): one per track. */
public final class RtspLoaderWrapper {
    public final RtpLoadInfo loadInfo;
    public boolean canceled;

    public RtspLoaderWrapper(RtspMediaPeriod period, RtspMediaTrack track, int trackId, RtpDataChannel.Factory factory) {
        loadInfo = new RtpLoadInfo(track, trackId);
    }

    public void startLoading() {
    }

    public void cancelLoad() {
        canceled = true;
    }
}
