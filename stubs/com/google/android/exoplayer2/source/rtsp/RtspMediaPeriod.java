package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.android.exoplayer2.C;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ExoPlayer's RTSP media period (exoplayer-rtsp is not served by any registry): the
 * state its session and loader listener read and write. Loading, preparing and seeking are not
 * played here: those calls do nothing.
 */
public class RtspMediaPeriod {
    /** Told of the session's timeline and of a server that cannot seek. */
    public interface Listener {
        void onSourceInfoRefreshed(RtspSessionTiming timing);

        void onSeekingUnsupported();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RtspClient rtspClient = new RtspClient();
    public final List<RtspLoaderWrapper> rtspLoaderWrappers = new ArrayList<>();
    public final List<RtpLoadInfo> selectedLoadInfos = new ArrayList<>();
    public Listener listener;
    public RtpDataChannel.Factory rtpDataChannelFactory;
    public IOException preparationError;
    public RtspMediaSource.RtspPlaybackException playbackException;
    public long requestedSeekPositionUs = C.TIME_UNSET;
    public long pendingSeekPositionUs = C.TIME_UNSET;
    public long pendingSeekPositionUsForTcpRetry = C.TIME_UNSET;
    public long bufferedPositionUs;
    public boolean notifyDiscontinuity;
    public boolean prepared;
    public int portBindingRetryCount;
    public boolean isUsingRtpTcp;

    public long getBufferedPositionUs() {
        return bufferedPositionUs;
    }

    public boolean isSeekPending() {
        return pendingSeekPositionUs != C.TIME_UNSET;
    }

    /** The loadable of the track with this URI, among the loaders not canceled; null if none. */
    public RtpDataLoadable getLoadableByTrackUri(Uri trackUri) {
        for (int i = 0; i < rtspLoaderWrappers.size(); i++) {
            RtspLoaderWrapper wrapper = rtspLoaderWrappers.get(i);
            if (!wrapper.canceled && wrapper.loadInfo.getTrackUri().equals(trackUri)) {
                return wrapper.loadInfo.loadable;
            }
        }
        return null;
    }

    public long seekToUs(long positionUs) {
        return positionUs;
    }

    public void retryWithRtpTcp() {
    }

    public void maybeFinishPrepare() {
    }
}
