/*
 * Builds GifticonViewModelFactory from four providers: the gifticon fetch and publish use cases,
 * the brand colour theme fetcher and a String user ID. Each get() reads all four once, in that
 * order, and constructs a new factory, so this class never shares view model factories.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBrandColorTheme;
import com.zenvitec.booster.internal.feature.gifticon.domain.FetchGifticons;
import com.zenvitec.booster.internal.feature.gifticon.domain.PublishGifticon;

import javax.inject.Provider;

public final class GifticonViewModelFactory_Factory implements
    Factory {
  private final Provider gifticonsProvider;

  private final Provider publishGifticonProvider;

  private final Provider brandColorThemeProvider;

  /**
   * Passed last to the constructor as userId; create() and the constructor also take it fourth, so
   * callers must keep the same argument order.
   */
  private final Provider stringProvider;

  public GifticonViewModelFactory_Factory(Provider gifticonsProvider,
      Provider publishGifticonProvider,
      Provider brandColorThemeProvider,
      Provider stringProvider) {
    this.gifticonsProvider = gifticonsProvider;
    this.publishGifticonProvider = publishGifticonProvider;
    this.brandColorThemeProvider = brandColorThemeProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public GifticonViewModelFactory get() {
    // A provider of the wrong type throws ClassCastException at its cast, after the earlier
    // providers have already been read.
    return newInstance((FetchGifticons) gifticonsProvider.get(), (PublishGifticon) publishGifticonProvider.get(), (FetchBrandColorTheme) brandColorThemeProvider.get(), (String) stringProvider.get());
  }

  public static GifticonViewModelFactory_Factory create(
      Provider gifticonsProvider,
      Provider publishGifticonProvider,
      Provider brandColorThemeProvider,
      Provider stringProvider) {
    return new GifticonViewModelFactory_Factory(gifticonsProvider, publishGifticonProvider, brandColorThemeProvider, stringProvider);
  }

  public static GifticonViewModelFactory newInstance(FetchGifticons gifticons,
      PublishGifticon publishGifticon, FetchBrandColorTheme brandColorTheme, String userId) {
    return new GifticonViewModelFactory(gifticons, publishGifticon, brandColorTheme, userId);
  }
}
