/*
 * Builder whose size type starts at FIXED; build hands the builder itself to BannerAdOptions.
 */
package com.naver.gfpsdk;

import ad.view.BannerAdOptions;
import ad.view.BannerSizeType;

public final class GfpBannerAdOptions {
	public static final class Builder {
	public BannerSizeType adSizeType = BannerSizeType.FIXED;

	public final BannerAdOptions build() {
		return new BannerAdOptions( this );
	}
}
}
