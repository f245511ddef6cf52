/*
 * Dagger members injector for SecretRewardItem: each injectMembers call fetches an ImageLoader
 * from the provider and stores it in the item's imageLoader field.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class SecretRewardItem_MembersInjector implements dagger.MembersInjector<SecretRewardItem> {
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public SecretRewardItem_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<SecretRewardItem> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new SecretRewardItem_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SecretRewardItem instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Writes the field directly without checks, so the field must remain non-private and visible
   * from this package for this to compile.
   */
  public static void injectImageLoader(SecretRewardItem instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
