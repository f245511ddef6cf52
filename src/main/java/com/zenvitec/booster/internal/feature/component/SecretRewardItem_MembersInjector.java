package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Sets only the image loader of a SecretRewardItem.
 */
public final class SecretRewardItem_MembersInjector implements Lb.a_2<SecretRewardItem> {
  private final xd.a_2<ImageLoader> imageLoaderProvider;

  public SecretRewardItem_MembersInjector(xd.a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static Lb.a_2<SecretRewardItem> create(
      xd.a_2<ImageLoader> imageLoaderProvider) {
    return new SecretRewardItem_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SecretRewardItem instance) {
    // The source is queried on every injectMembers call, not once when the injector is built.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(SecretRewardItem instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
