/*
 * Dagger members injector with one dependency: injectMembers takes an ImageLoader from its
 * provider and writes it into the given BoxedInformationView's imageLoader field.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class BoxedInformationView_MembersInjector implements dagger.MembersInjector<BoxedInformationView> {
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  public BoxedInformationView_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<BoxedInformationView> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider) {
    return new BoxedInformationView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BoxedInformationView instance) {
    // The provider is asked on every call, so whether the same loader comes back depends on how it
    // is bound.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(BoxedInformationView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
