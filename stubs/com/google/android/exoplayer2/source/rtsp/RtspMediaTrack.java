package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

/** Stand-in for ExoPlayer's RTSP track (exoplayer-rtsp is not served): its URI. */
public final class RtspMediaTrack {
    public final Uri uri;

    public RtspMediaTrack(Uri uri) {
        this.uri = uri;
    }
}
