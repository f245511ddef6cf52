package com.google.android.exoplayer2.source.rtsp;

/** Stand-in for ExoPlayer's RTP data channel (exoplayer-rtsp is not served): its factory type. */
public interface RtpDataChannel {
    interface Factory {
    }
}
