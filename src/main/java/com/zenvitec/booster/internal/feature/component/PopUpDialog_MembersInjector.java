package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Sets the image loader on a PopUpDialog after construction; nothing else in the dialog is
 * touched.
 */
public final class PopUpDialog_MembersInjector implements Lb.a_2<PopUpDialog> {
  private final xd.a_2<ImageLoader> imageLoaderProvider;

  public PopUpDialog_MembersInjector(xd.a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static Lb.a_2<PopUpDialog> create(xd.a_2<ImageLoader> imageLoaderProvider) {
    return new PopUpDialog_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(PopUpDialog instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static, so a loader obtained elsewhere can be written directly; no null check is made.
   */
  public static void injectImageLoader(PopUpDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
