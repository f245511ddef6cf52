/*
 * Holds integer Android string resource IDs for the ad player's texts as public static fields, so
 * a view can look up each text by ID.
 */
package naver.ads.video;

/**
 * String resources used in the ad view.
 * Mostly used for content descriptions.
 */
public abstract class StringResources {
    /**
     * The fields are not final, so each value is read at run time rather than inlined as a
     * compile-time constant, and any code can reassign it.
     */
    public static int naver__ads__default_cta_text = 2131886662;
    public static int naver__ads__player_close_description = 2131886664;
    public static int naver__ads__player_cta_description = 2131886665;
    public static int naver__ads__player_mute_description = 2131886666;
    public static int naver__ads__player_pause_description = 2131886667;
    public static int naver__ads__player_play_description = 2131886668;
    public static int naver__ads__player_rewind_description = 2131886669;
    public static int naver__ads__player_skip_description = 2131886670;
    public static int naver__ads__player_unmute_description = 2131886671;
    public static int naver__ads__player_video_ad_description = 2131886672;
}
