/*
 * Dagger members injector that sets a PageEntryView's image loader and then its activity
 * navigator, each taken from its own provider during injectMembers.
 */
package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class PageEntryView_MembersInjector implements dagger.MembersInjector<PageEntryView> {
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  private final javax.inject.Provider<ActivityNavigator> activityNavigatorProvider;

  public PageEntryView_MembersInjector(javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<ActivityNavigator> activityNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  /**
   * Only stores the providers; no dependency is resolved until injection.
   */
  public static dagger.MembersInjector<PageEntryView> create(javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<ActivityNavigator> activityNavigatorProvider) {
    return new PageEntryView_MembersInjector(imageLoaderProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(PageEntryView instance) {
    // Each provider is queried on every call, so a second injection may assign other objects,
    // depending on the bindings.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectImageLoader(PageEntryView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Assigns the field directly, which requires the field to be non-private and visible in this
   * package.
   */
  public static void injectActivityNavigator(PageEntryView instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
