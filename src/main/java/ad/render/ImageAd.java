package ad.render;

import app.adapter.AdType;

/**
 * A TimedAd with no behaviour of its own; expiry comes from ttlMillis.
 */
public final class ImageAd extends TimedAd {
    public static final int DEFAULT_PRIORITY = 0;

    public ImageAd(AdRequestBundle request, AdType type, long ttlMillis, String slotId, BaseNativeAdRenderer source) {
        super(request, type, ttlMillis, slotId, source);
    }

    /** The premium status, which the adapter's events carry. */
    public final AdType getDetail() {
        return this.type;
    }

    /** The media's alt text (its ext "alt"), which fills slotId. */
    public final String getMediaAltText() {
        return this.slotId;
    }
}
