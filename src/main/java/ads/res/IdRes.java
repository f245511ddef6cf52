/*
 * Collects int view identifiers in static fields, one per name, which callers read through the
 * class name.
 */
package ads.res;

/**
 * Abstract and made only of static fields, so nothing constructs it with new.
 */
public abstract class IdRes {
   /**
    * Values rise with declaration order, from adClickArea to textCta, and each value is distinct,
    * so an id matches at most one field here.
    */
   public static int adClickArea = 2131361870;
   public static int adDescription = 2131361871;
   public static int adFitNativeAdView = 2131361873;
   public static int adIconImage = 2131361874;
   public static int adTitle = 2131361879;
   public static int ad_app_icon = 2131361881;
   public static int ad_body = 2131361882;
   public static int ad_cta = 2131361883;
   public static int ad_headline = 2131361885;
   public static int ad_media = 2131361887;
   /**
    * The galrofen_native_ad, _kakao and _naver fields take the consecutive values 2131361906 to
    * 2131361908.
    */
   public static int galrofen_native_ad = 2131361906;
   public static int galrofen_native_ad_kakao = 2131361907;
   public static int galrofen_native_ad_naver = 2131361908;
   /**
    * The five apssp_native_ad_*1 fields and apssp_native_ad_view occupy the unbroken run
    * 2131361931 to 2131361936.
    */
   public static int apssp_native_ad_ctatext1 = 2131361931;
   public static int apssp_native_ad_desc1 = 2131361932;
   public static int apssp_native_ad_icon_image1 = 2131361933;
   public static int apssp_native_ad_main_image1 = 2131361934;
   public static int apssp_native_ad_title1 = 2131361935;
   public static int apssp_native_ad_view = 2131361936;
   public static int content = 2131362106;
   public static int ctaView = 2131362132;
   public static int descriptionArea = 2131362153;
   public static int gfp_native_simple_ad = 2131362336;
   public static int imageReward = 2131362399;
   public static int ivSelbeRenBack = 2131362433;
   public static int ivSelbeRenInquiry = 2131362434;
   public static int llHeadArea = 2131362461;
   public static int mediaView = 2131362497;
   public static int mediaViewParent = 2131362499;
   public static int nativeAd2View = 2131362558;
   public static int nativeAdView = 2131362560;
   public static int textCta = 2131362850;
   public static int textReward = 2131362856;
  
}
