package ad.render;

import app.adapter.AdType;

/**
 * The loaded native (normal) ad the NDA native adapter gets: a TimedAd whose source renderer the
 * app's own ad view binds, with the alt texts of its icon and media (their ext "alt").
 */
public final class NativeNormalAd extends TimedAd {
    private final String iconAltText;
    private final String mediaAltText;

    public NativeNormalAd(AdRequestBundle request, AdType type, long ttlMillis, String slotId, BaseNativeAdRenderer source,
                          String iconAltText, String mediaAltText) {
        super(request, type, ttlMillis, slotId, source);
        this.iconAltText = iconAltText;
        this.mediaAltText = mediaAltText;
    }

    public final String getIconAltText() {
        return this.iconAltText;
    }

    public final String getMediaAltText() {
        return this.mediaAltText;
    }

    /** The renderer the ad is shown through. */
    public final BaseNativeAdRenderer getApi() {
        return this.source;
    }
}
