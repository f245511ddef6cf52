package com.google.android.exoplayer2.source.rtsp;

/** Stand-in for ExoPlayer's RTSP session timing (exoplayer-rtsp is not served). */
public final class RtspSessionTiming {
}
