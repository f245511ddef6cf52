package com.google.android.exoplayer2.source.rtsp;

/** Stand-in for ExoPlayer's RTSP client (exoplayer-rtsp is not served): its session state. */
public final class RtspClient {
    public static final int RTSP_STATE_READY = 1;

    public int rtspState = -1;

    /** Playback has ended: the session is ready again. */
    public void signalPlaybackEnded() {
        rtspState = RTSP_STATE_READY;
    }
}
