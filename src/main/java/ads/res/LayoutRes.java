/*
 * Lists layout identifiers as static int fields, one per layout name.
 */
package ads.res;

public abstract class LayoutRes {
   /**
    * LayoutIdMap copies this value when that class initializes, so changing this field afterward
    * does not update the map.
    */
   public static int activity_buzz_ad = 2131558437;
   public static int admob_native_close = 2131558448;
   public static int admob_native_search = 2131558449;
   public static int selberen_native_320_100 = 2131558525;
   public static int selberen_native_320_100_cta = 2131558526;
   public static int selberen_native_320_250 = 2131558527;
   public static int selberen_native_320_250_cta = 2131558528;
   public static int selberen_native_inverted_320_100 = 2131558529;
   /**
    * The close_banner_* pair and the native_ad_*_layout trio each hold consecutive values.
    */
   public static int close_banner_galrofen = 2131558583;
   public static int close_banner_nam = 2131558584;
   public static int empty_layout = 2131558604;
   public static int native_ad_galrofen_layout = 2131558694;
   public static int native_ad_kakao_layout = 2131558695;
   public static int native_ad_naver_layout = 2131558696;
  
}
