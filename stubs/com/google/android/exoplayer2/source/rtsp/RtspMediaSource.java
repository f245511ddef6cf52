package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

/**
 * Stand-in for ExoPlayer's RTSP source (exoplayer-rtsp and media3's RTSP module are not served by any
 * registry): its playback errors.
 */
public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    /** An error in an RTSP playback. */
    public static class RtspPlaybackException extends IOException {
        public RtspPlaybackException(String message) {
            super(message);
        }

        public RtspPlaybackException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** The server does not support RTP over UDP. */
    public static final class RtspUdpUnsupportedTransportException extends RtspPlaybackException {
        public RtspUdpUnsupportedTransportException(String message) {
            super(message);
        }
    }
}
