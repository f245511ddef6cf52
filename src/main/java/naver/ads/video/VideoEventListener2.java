package naver.ads.video;

import vast.VideoAdEventImpl;

/**
 * Listener interface for receiving video ad events.
 */
public interface VideoEventListener2 {
    /**
     * Called when a video ad event occurs.
     *
     * @param event the event
     */
    void onEvent(VideoAdEventImpl event);
}
