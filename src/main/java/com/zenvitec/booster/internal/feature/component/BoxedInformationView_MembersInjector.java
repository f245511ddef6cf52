package com.zenvitec.booster.internal.feature.component;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Writes only the image loader field of a BoxedInformationView. Running injectMembers again
 * replaces it with whatever get() returns then.
 */
public final class BoxedInformationView_MembersInjector implements Lb.a_2<BoxedInformationView> {
  private final xd.a_2<ImageLoader> imageLoaderProvider;

  public BoxedInformationView_MembersInjector(xd.a_2<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static Lb.a_2<BoxedInformationView> create(
      xd.a_2<ImageLoader> imageLoaderProvider) {
    return new BoxedInformationView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(BoxedInformationView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * No null check; a null loader is stored unchanged.
   */
  public static void injectImageLoader(BoxedInformationView instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
