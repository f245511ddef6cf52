package ad.render;

import app.adapter.AdType;

/**
 * The loaded native (normal) ad the NDA native adapter gets: a TimedAd whose source renderer the
 * app's own ad view binds, with the alt texts of its icon and media (their ext "alt").
 */
public final class NativeNormalAd extends TimedAd {
    private final String iconAltText;
    private final String mediaAltText;

    /** A normal ad has no premium part, so its type is NOT_PREMIUM; the media alt text fills slotId as ImageAd's does. */
    public NativeNormalAd(AdRequestBundle request, long ttlMillis, String mediaAltText, String iconAltText,
                          BaseNativeAdRenderer source) {
        super(request, AdType.NOT_PREMIUM, ttlMillis, mediaAltText, source);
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
