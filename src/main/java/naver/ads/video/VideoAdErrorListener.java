package naver.ads.video;

import com.naver.ads.video.VideoAdError;

/**
 * Listener interface for receiving callbacks when an ad error occurs.
 */
public interface VideoAdErrorListener {
    /**
     * Called when an error occurs during ad playback.
     *
     * @param error the error that occurred
     */
    void onError(VideoAdError error);
}
