/*
 * Dagger members injector that sets a BottomSheetDialog's image loader and then its activity
 * navigator, each taken from its own provider whenever injectMembers runs.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class BottomSheetDialog_MembersInjector implements dagger.MembersInjector<BottomSheetDialog> {
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<ActivityNavigator> activityNavigatorProvider;

  public BottomSheetDialog_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<ActivityNavigator> activityNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  /**
   * Only wraps the two providers; nothing is resolved until injectMembers is called.
   */
  public static dagger.MembersInjector<BottomSheetDialog> create(
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<ActivityNavigator> activityNavigatorProvider) {
    return new BottomSheetDialog_MembersInjector(imageLoaderProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(BottomSheetDialog instance) {
    // The providers are queried on every call, so injecting twice may set different objects,
    // depending on their bindings.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  /**
   * Static setters write the field directly, so the field must stay non-private and reachable from
   * this package.
   */
  public static void injectImageLoader(BottomSheetDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectActivityNavigator(BottomSheetDialog instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
