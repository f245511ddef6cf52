package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.android.ActivityNavigator;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Sets the image loader and activity navigator on a BottomSheetDialog after construction; neither
 * value comes through the dialog's constructor.
 */
public final class BottomSheetDialog_MembersInjector implements Lb.a_2<BottomSheetDialog> {
  private final xd.a_2<ImageLoader> imageLoaderProvider;

  private final xd.a_2<ActivityNavigator> activityNavigatorProvider;

  public BottomSheetDialog_MembersInjector(xd.a_2<ImageLoader> imageLoaderProvider,
      xd.a_2<ActivityNavigator> activityNavigatorProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  public static Lb.a_2<BottomSheetDialog> create(
      xd.a_2<ImageLoader> imageLoaderProvider,
      xd.a_2<ActivityNavigator> activityNavigatorProvider) {
    return new BottomSheetDialog_MembersInjector(imageLoaderProvider, activityNavigatorProvider);
  }

  @Override
  public void injectMembers(BottomSheetDialog instance) {
    // The two writes are independent. If the navigator source throws, the image loader has already
    // been assigned and stays set.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  /**
   * Static so the same field write can be reused without an injector instance; null is stored
   * unchanged.
   */
  public static void injectImageLoader(BottomSheetDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectActivityNavigator(BottomSheetDialog instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
