/*
 * Dagger members injector that writes one ImageLoader, taken from its provider, into an
 * ImageComponentView's imageLoader field.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class ImageComponentView_MembersInjector implements dagger.MembersInjector<ImageComponentView> {
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public ImageComponentView_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<ImageComponentView> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new ImageComponentView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(ImageComponentView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static, so the assignment can run without an injector instance. It writes the package-visible
   * field directly and makes no null check.
   */
  public static void injectImageLoader(ImageComponentView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
