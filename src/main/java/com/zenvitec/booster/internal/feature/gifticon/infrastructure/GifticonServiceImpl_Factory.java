package com.zenvitec.booster.internal.feature.gifticon.infrastructure;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.gifticon.infrastructure.mapper.GifticonMapper;
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import xd.a_2;

public final class GifticonServiceImpl_Factory implements b_2 {
  private final a_2 apiProvider;

  private final a_2 mapperProvider;

  /**
   * This holds the String that newInstance receives as userId, which the field name does not
   * reveal.
   */
  private final a_2 stringProvider;

  public GifticonServiceImpl_Factory(a_2 apiProvider,
      a_2 mapperProvider, a_2 stringProvider) {
    this.apiProvider = apiProvider;
    this.mapperProvider = mapperProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public GifticonServiceImpl get() {
    // The arguments are positional: the api, mapper and string providers map in that order, and
    // the third provider's String becomes the user id.
    return newInstance((BuzzBoosterApi) apiProvider.get(), (GifticonMapper) mapperProvider.get(), (String) stringProvider.get());
  }

  public static GifticonServiceImpl_Factory create(a_2 apiProvider,
      a_2 mapperProvider, a_2 stringProvider) {
    return new GifticonServiceImpl_Factory(apiProvider, mapperProvider, stringProvider);
  }

  public static GifticonServiceImpl newInstance(BuzzBoosterApi api, GifticonMapper mapper,
      String userId) {
    return new GifticonServiceImpl(api, mapper, userId);
  }
}
