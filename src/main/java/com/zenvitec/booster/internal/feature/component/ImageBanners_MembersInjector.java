/*
 * Dagger members injector that sets an ImageBanners instance's image loader and then its activity
 * navigator, each taken from its own provider during injectMembers.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class ImageBanners_MembersInjector implements dagger.MembersInjector<ImageBanners> {
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<ActivityNavigator> activityNavigatorProvider;

  public ImageBanners_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<ActivityNavigator> activityNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  /**
   * Only stores the providers; no dependency is resolved until injection.
   */
  public static dagger.MembersInjector<ImageBanners> create(javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<ActivityNavigator> activityNavigatorProvider) {
    return new ImageBanners_MembersInjector(imageLoaderProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(ImageBanners instance) {
    // Each provider is queried on every call, so a second injection may assign other objects,
    // depending on the bindings.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  /**
   * Assigns the field directly, which requires the field to be non-private and visible in this
   * package.
   */
  public static void injectImageLoader(ImageBanners instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectActivityNavigator(ImageBanners instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
