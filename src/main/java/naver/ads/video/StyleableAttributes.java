/*
 * Pairs Android styleable attribute ID arrays with the index of each attribute inside its array,
 * for reading the outstream playback and time bar attributes.
 */
package naver.ads.video;

public abstract class StyleableAttributes {
    public static int OutStreamVideoAdPlayback_naver__ads__outstream_video_player_class_name = 0;
    /**
     * Indexes 0 to 4 follow the order of the five IDs in the VideoTimeBar array below.
     */
    public static int VideoTimeBar_naver__ads__bar_height = 0;
    public static int VideoTimeBar_naver__ads__buffered_color = 1;
    public static int VideoTimeBar_naver__ads__corner_radius = 2;
    public static int VideoTimeBar_naver__ads__played_color = 3;
    public static int VideoTimeBar_naver__ads__unplayed_color = 4;
    public static int[] OutStreamVideoAdPlayback = {2130969487};
    public static int[] VideoTimeBar = {2130969484, 2130969485, 2130969486, 2130969488, 2130969490};
}
