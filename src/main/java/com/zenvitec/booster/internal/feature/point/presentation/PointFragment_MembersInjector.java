/*
 * Fills the injectable fields of a PointFragment from two providers. The constructor or create
 * stores the providers. injectMembers then pulls one value from each provider and hands it to the
 * static inject methods, which write the fragment's fields directly.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import dagger.MembersInjector;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class PointFragment_MembersInjector implements MembersInjector {
  private final javax.inject.Provider imageLoaderProvider;

  private final javax.inject.Provider viewModelFactoryProvider;

  public PointFragment_MembersInjector(javax.inject.Provider imageLoaderProvider,
      javax.inject.Provider viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(javax.inject.Provider imageLoaderProvider,
      javax.inject.Provider viewModelFactoryProvider) {
    return new PointFragment_MembersInjector(imageLoaderProvider, viewModelFactoryProvider);
  }

  public void injectMembers(Object instance) {
    // This is the untyped entry point from the MembersInjector interface, so any object that is
    // not a PointFragment fails here with ClassCastException.
    injectMembers((PointFragment) instance);
  }

  public void injectMembers(PointFragment instance) {
    // Each call asks the providers anew, and the image loader is set before the view model
    // factory.
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    injectViewModelFactory(instance, (PointViewModelFactory) viewModelFactoryProvider.get());
  }

  public static void injectImageLoader(PointFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(PointFragment instance, PointViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
