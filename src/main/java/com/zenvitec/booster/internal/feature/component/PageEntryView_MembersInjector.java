package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Supplies the image loader and activity navigator to a PageEntryView after it exists; neither is
 * passed through the view's constructor.
 */
public final class PageEntryView_MembersInjector implements Lb.a_2<PageEntryView> {
  private final xd.a_2<ImageLoader> imageLoaderProvider;

  private final xd.a_2<ActivityNavigator> activityNavigatorProvider;

  public PageEntryView_MembersInjector(xd.a_2<ImageLoader> imageLoaderProvider,
      xd.a_2<ActivityNavigator> activityNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  public static Lb.a_2<PageEntryView> create(xd.a_2<ImageLoader> imageLoaderProvider,
      xd.a_2<ActivityNavigator> activityNavigatorProvider) {
    return new PageEntryView_MembersInjector(imageLoaderProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(PageEntryView instance) {
    // Each source is asked once per call; a failure in the second leaves the first field already
    // assigned.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectImageLoader(PageEntryView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Overwrites any navigator already set; null is stored as given.
   */
  public static void injectActivityNavigator(PageEntryView instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
