/*
 * Creates a PublishGifticon from a GifticonService; get() reads the provider once per call and
 * hands the cast service to newInstance, which always constructs a new PublishGifticon, so this
 * class never reuses an instance.
 */
package com.zenvitec.booster.internal.feature.gifticon.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PublishGifticon_Factory implements Factory {
  private final Provider serviceProvider;

  public PublishGifticon_Factory(Provider serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PublishGifticon get() {
    return newInstance((GifticonService) serviceProvider.get());
  }

  public static PublishGifticon_Factory create(Provider serviceProvider) {
    return new PublishGifticon_Factory(serviceProvider);
  }

  public static PublishGifticon newInstance(GifticonService service) {
    return new PublishGifticon(service);
  }
}
