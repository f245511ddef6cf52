package ad.view;

import com.naver.gfpsdk.GfpBannerAdOptions;

/**
 * A class for setting options for BannerAd.
 */
public final class BannerAdOptions {

    public final BannerSizeType sizeType;

    /**
     * The size type is read once; later builder changes are not seen.
     */
    public BannerAdOptions(GfpBannerAdOptions.Builder builder) {
        this.sizeType = builder.adSizeType;
    }
}
