/*
 * Holds identifiers for string entries as static int fields; reading one gives a number, not the
 * text it names.
 */
package ads.res;

/**
 * Abstract with only static fields, so callers reference members through the class and nothing
 * constructs it with new.
 */
public abstract class StringRes {
   /**
    * Fields are non-final, so the compiler cannot inline them into callers, and a value changed at
    * runtime is seen by every later read.
    */
   public static int galrofen_ssp_app_key = 2131886140;
   public static int airbridge_app_link1 = 2131886141;
   public static int airbridge_app_link2 = 2131886142;
   public static int airbridge_app_link3 = 2131886143;
   public static int airbridge_app_name = 2131886144;
   public static int airbridge_token = 2131886145;
   public static int app_name = 2131886147;
   public static int app_scheme = 2131886148;
   /**
    * The buzz_ad entries from buzz_ad_alarm_unit_id to buzz_ad_unit_id form the unbroken run
    * 2131886214 to 2131886224: eleven fields with eleven values.
    */
   public static int buzz_ad_alarm_unit_id = 2131886214;
   public static int buzz_ad_app_id = 2131886215;
   public static int buzz_ad_category_unit_id = 2131886216;
   public static int buzz_ad_daily_unit_id = 2131886217;
   public static int buzz_ad_main_unit_id = 2131886218;
   public static int buzz_ad_my_info_unit_id = 2131886219;
   public static int buzz_ad_prd_detail_unit_id = 2131886220;
   public static int buzz_ad_search_list_unit_id = 2131886221;
   public static int buzz_ad_search_unit_id = 2131886222;
   public static int buzz_ad_store_detail_unit_id = 2131886223;
   public static int buzz_ad_unit_id = 2131886224;
   /**
    * Values are not contiguous across groups; 2131886224 jumps to 2131886410 here, so arithmetic
    * across the whole list does not hold.
    */
   public static int client_id = 2131886410;
   public static int client_name = 2131886411;
   public static int client_secret = 2131886412;
   public static int com_crashlytics_android_build_id = 2131886414;
   public static int default_web_client_id = 2131886450;
   public static int facebook_app_id = 2131886527;
   public static int facebook_client_token = 2131886528;
   public static int facebook_content_provider = 2131886529;
   public static int fb_login_protocol_scheme = 2131886533;
   public static int firebase_database_url = 2131886542;
   public static int flutter_shared_pref_name = 2131886543;
   public static int gcm_defaultSenderId = 2131886544;
   public static int google_admob_app_id = 2131886568;
   public static int google_api_key = 2131886569;
   public static int google_app_id = 2131886570;
   public static int google_crash_reporting_api_key = 2131886571;
   public static int google_maps_key = 2131886572;
   public static int google_storage_bucket = 2131886573;
   public static int kakao_app_scheme = 2131886578;
   public static int nam_publisher_cd = 2131886658;
   public static int payco_client_id = 2131886698;
   public static int payco_secret_key = 2131886699;
   /**
    * The four point_offerwall_ fields run consecutively from 2131886700 to 2131886703.
    */
   public static int point_offerwall_advertise = 2131886700;
   public static int point_offerwall_rewarded_message = 2131886701;
   public static int point_offerwall_shopping = 2131886702;
   public static int point_offerwall_title = 2131886703;
   public static int project_id = 2131886705;
  
}
