package com.zenvitec.booster.internal.feature.gifticon.domain;

import Mb.b_2;

import xd.a_2;

public final class FetchGifticons_Factory implements b_2 {
  private final a_2 serviceProvider;

  public FetchGifticons_Factory(a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FetchGifticons get() {
    // Each get builds a new FetchGifticons. The provider's value must be a GifticonService, or the
    // cast throws.
    return newInstance((GifticonService) serviceProvider.get());
  }

  public static FetchGifticons_Factory create(a_2 serviceProvider) {
    return new FetchGifticons_Factory(serviceProvider);
  }

  public static FetchGifticons newInstance(GifticonService service) {
    return new FetchGifticons(service);
  }
}
