/*
 * Builds GifticonServiceImpl from three providers: the network API, the gifticon mapper and a
 * String. Each get() reads all three once, in that order, and newInstance passes them by position
 * to the constructor, where the String is the user ID.
 */
package com.zenvitec.booster.internal.feature.gifticon.infrastructure;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper;
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class GifticonServiceImpl_Factory implements Factory {
  private final Provider apiProvider;

  private final Provider mapperProvider;

  /**
   * Must be the user ID source: create() takes it third, and any String provider in that position
   * would be accepted without complaint.
   */
  private final Provider stringProvider;

  public GifticonServiceImpl_Factory(Provider apiProvider,
      Provider mapperProvider, Provider stringProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public GifticonServiceImpl get() {
    return newInstance((BuzzBoosterApi) apiProvider.get(), (GifticonMapper) mapperProvider.get(), (String) stringProvider.get());
  }

  public static GifticonServiceImpl_Factory create(Provider apiProvider,
      Provider mapperProvider, Provider stringProvider) {
    return new GifticonServiceImpl_Factory(apiProvider, mapperProvider, stringProvider);
  }

  public static GifticonServiceImpl newInstance(BuzzBoosterApi api, GifticonMapper mapper,
      String userId) {
    return new GifticonServiceImpl(api, mapper, userId);
  }
}
