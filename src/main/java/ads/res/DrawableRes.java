/*
 * Groups drawable identifiers as public static int fields, one per drawable name, for code to read
 * through the class.
 */
package ads.res;

/**
 * Declared abstract so it cannot be created with new; it has no instance members.
 */
public abstract class DrawableRes {
   /**
    * These fields are not final, so they are not compile-time constants; every read sees whatever
    * value was last assigned at runtime.
    */
   public static int admob_ad_border = 2131230837;
   public static int buzz_tab_indicator = 2131230934;
   public static int selberen_native_320_250_cta_border = 2131230935;
   public static int selberen_native_border = 2131230936;
   public static int cta_radius = 2131231043;
   public static int ic_arrow_left_black_24 = 2131231198;
   public static int ic_coin = 2131231207;
   public static int ic_launcher = 2131231215;
   public static int ic_launcher_nomargin = 2131231216;
   public static int ic_launcher_rebrand_u26 = 2131231217;
   public static int ic_mileage_offerwall_cta = 2131231221;
   public static int ic_offerwall_inquiry_24dp = 2131231226;
   public static int ic_participated = 2131231227;
   public static int ic_reward_gray = 2131231233;
   public static int launch_background = 2131231239;
   public static int noti_icon_l = 2131231360;
   public static int noti_icon_s = 2131231361;
  
}
