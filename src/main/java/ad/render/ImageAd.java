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
}
