/*
 * Produces BannerViewModelFactory objects for Dagger from three providers: FetchBanners, a String
 * and FetchBuzzBoosterConfig. The static create only wraps the providers. Each get then resolves
 * all three and forwards them to newInstance, which constructs a new BannerViewModelFactory every
 * time, so no instance is cached here.
 */
package com.zenvitec.booster.internal.feature.banner.presentation;

import com.zenvitec.booster.internal.feature.banner.domain.usecase.FetchBanners;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import javax.inject.Provider;

public final class BannerViewModelFactory_Factory implements dagger.internal.Factory<BannerViewModelFactory> {
  private final Provider<FetchBanners> bannersProvider;

  /**
   * Supplies the value passed as appKey in newInstance.
   */
  private final Provider<String> stringProvider;

  private final Provider<FetchBuzzBoosterConfig> configProvider;

  public BannerViewModelFactory_Factory(Provider<FetchBanners> bannersProvider,
      Provider<String> stringProvider,
      Provider<FetchBuzzBoosterConfig> configProvider) {
    this.bannersProvider = bannersProvider;
    this.stringProvider = stringProvider;
    this.configProvider = configProvider;
  }

  @Override
  public BannerViewModelFactory get() {
return newInstance(bannersProvider.get(), stringProvider.get(), configProvider.get());  }

  public static BannerViewModelFactory_Factory create(Provider<FetchBanners> bannersProvider,
      Provider<String> stringProvider,
      Provider<FetchBuzzBoosterConfig> configProvider) {
    return new BannerViewModelFactory_Factory(bannersProvider, stringProvider, configProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the object without providers. get
   * goes through this method too, so both paths construct the object the same way.
   */
  public static BannerViewModelFactory newInstance(FetchBanners banners, String appKey,
      FetchBuzzBoosterConfig config) {
    return new BannerViewModelFactory(banners, appKey, config);
  }
}
