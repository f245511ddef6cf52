/*
 * Creates a FetchGifticons use case from a GifticonService: each get() reads the stored provider
 * once and passes the cast result to the constructor, so every call yields a new FetchGifticons.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchGifticons_Factory implements Factory {
  private final Provider serviceProvider;

  public FetchGifticons_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FetchGifticons get() {
    return newInstance((GifticonService) serviceProvider.get());
  }

  public static FetchGifticons_Factory create(Provider serviceProvider) {
    return new FetchGifticons_Factory(serviceProvider);
  }

  public static FetchGifticons newInstance(GifticonService service) {
    return new FetchGifticons(service);
  }
}
