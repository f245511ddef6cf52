package com.naver.gfpsdk;

import ad.view.BannerAdOptions;
import ad.view.BannerSizeType;

public final class GfpBannerAdOptions$Builder {
	public BannerSizeType adSizeType = BannerSizeType.FIXED;

	public final BannerAdOptions build() {
		return new BannerAdOptions( this );
	}
}
