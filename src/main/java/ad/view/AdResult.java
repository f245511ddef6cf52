package ad.view;

/**
 * What a load gives the publisher: a banner view (BannerAdContainer), a native simple ad
 * (NativeSimpleAd) or a plain result (SimpleAdResult).
 */
public interface AdResult {
}
