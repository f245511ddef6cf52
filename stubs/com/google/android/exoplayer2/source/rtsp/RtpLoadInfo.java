package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

/** Stand-in for ExoPlayer's RTSP load info (exoplayer-rtsp is not served): a track and its loadable. */
public final class RtpLoadInfo {
    public final RtspMediaTrack mediaTrack;
    public final RtpDataLoadable loadable;

    public RtpLoadInfo(RtspMediaTrack mediaTrack, int trackId) {
        this.mediaTrack = mediaTrack;
        this.loadable = new RtpDataLoadable(trackId, mediaTrack);
    }

    public Uri getTrackUri() {
        return loadable.rtspMediaTrack.uri;
    }
}
