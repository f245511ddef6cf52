/*
 * Enumerates four player states: none, playing, paused and ended.
 */
package naver.ads.video;

public enum PlayerState {
    STATE_NONE,
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_ENDED
}
