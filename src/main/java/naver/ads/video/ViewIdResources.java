/*
 * Holds Android view ID resource integers for the ad player's child views, such as its buttons,
 * texture view, thumbnail and time bar, as non-final static fields.
 */
package naver.ads.video;

/**
 * A list of resource IDs defined by an ad view.
 */
public abstract class ViewIdResources {
    public static int ad_overlay_view = 2131361890;
    public static int buffering_view = 2131362005;
    public static int close_button = 2131362076;
    public static int close_companion_button = 2131362078;
    public static int cta_button = 2131362135;
    public static int mute_control_button = 2131362555;
    public static int playback_control_button = 2131362632;
    public static int texture_view = 2131362874;
    public static int thumbnail_view = 2131362876;
    public static int time_bar = 2131362878;
}
