package naver.ads.video;

/**
 * Resource identifiers of the colors used in the ad view.
 */
public abstract class ColorResources {
    /**
     * Each value must match the ID the app's resources give that color.
     */
    public static int naver__ads__time_bar_buffered = 2131100522;
    public static int naver__ads__time_bar_played = 2131100523;
    public static int naver__ads__time_bar_unplayed = 2131100524;
}
