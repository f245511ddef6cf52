package com.zenvitec.booster.internal.feature.gifticon.domain;

import Mb.b_2;

import xd.a_2;

public final class PublishGifticon_Factory implements b_2 {
  private final a_2 serviceProvider;

  public PublishGifticon_Factory(a_2 serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PublishGifticon get() {
    // There is a fresh PublishGifticon per get, wrapping whatever GifticonService the provider
    // returns. Any other type fails the cast.
    return newInstance((GifticonService) serviceProvider.get());
  }

  public static PublishGifticon_Factory create(a_2 serviceProvider) {
    return new PublishGifticon_Factory(serviceProvider);
  }

  public static PublishGifticon newInstance(GifticonService service) {
    return new PublishGifticon(service);
  }
}
