/*
 * Dagger members injector that takes an ImageLoader from its single provider and assigns it to a
 * PopUpDialog's imageLoader field.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class PopUpDialog_MembersInjector implements dagger.MembersInjector<PopUpDialog> {
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public PopUpDialog_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<PopUpDialog> create(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new PopUpDialog_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(PopUpDialog instance) {
    // Asks the provider on every call, so a repeat injection may assign a different loader,
    // depending on its binding.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(PopUpDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
