package naver.ads.video;

/**
 * Layout resource identifiers of the ad views.
 */
public abstract class LayoutResources {
    /**
     * Each value must match the ID the app's resources give that layout.
     */
    public static int naver__ads__companion_ad_view = 2131558697;
    public static int naver__ads__default_resolved_ad_view = 2131558698;
    public static int naver__ads__outstream_video_ad_playback = 2131558700;
}
