package com.zenvitec.booster.internal.feature.gifticon.presentation;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons;
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon;

import xd.a_2;

public final class GifticonViewModelFactory_Factory implements
    b_2 {
  private final a_2 gifticonsProvider;

  private final a_2 publishGifticonProvider;

  private final a_2 brandColorThemeProvider;

  /**
   * This holds the String that newInstance receives as userId.
   */
  private final a_2 stringProvider;

  public GifticonViewModelFactory_Factory(a_2 gifticonsProvider,
      a_2 publishGifticonProvider,
      a_2 brandColorThemeProvider,
      a_2 stringProvider) {
    this.gifticonsProvider = gifticonsProvider;
    this.publishGifticonProvider = publishGifticonProvider;
    this.brandColorThemeProvider = brandColorThemeProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public GifticonViewModelFactory get() {
    // The four provider values are cast and passed positionally. A mismatched provider fails only
    // at runtime with ClassCastException, and a wrong String passes unnoticed.
    return newInstance((FetchGifticons) gifticonsProvider.get(), (PublishGifticon) publishGifticonProvider.get(), (FetchBrandColorTheme) brandColorThemeProvider.get(), (String) stringProvider.get());
  }

  public static GifticonViewModelFactory_Factory create(
      a_2 gifticonsProvider,
      a_2 publishGifticonProvider,
      a_2 brandColorThemeProvider,
      a_2 stringProvider) {
    return new GifticonViewModelFactory_Factory(gifticonsProvider, publishGifticonProvider, brandColorThemeProvider, stringProvider);
  }

  /**
   * This builds a new view model factory per call, and userId is taken as given with no check
   * here.
   */
  public static GifticonViewModelFactory newInstance(FetchGifticons gifticons,
      PublishGifticon publishGifticon, FetchBrandColorTheme brandColorTheme, String userId) {
    return new GifticonViewModelFactory(gifticons, publishGifticon, brandColorTheme, userId);
  }
}
