/*
 * Supplies the ImageLoader returned by ImageLoaderModule.Companion.providesImageLoader to Dagger.
 * The factory takes no dependencies, so create() hands out one shared instance held in
 * InstanceHolder.
 */
package com.zenvitec.booster.internal.library.imageloader;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class ImageLoaderModule_Companion_ProvidesImageLoaderFactory implements Factory<ImageLoader> {
  @Override
  public ImageLoader get() {
    return providesImageLoader();
  }

  public static ImageLoaderModule_Companion_ProvidesImageLoaderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ImageLoader providesImageLoader() {
    ImageLoader imageLoader = ImageLoaderModule.Companion.providesImageLoader();
    // If the module method returns null, an exception is thrown here, so no null loader is
    // injected.
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }

  /**
   * The static field is initialized when this class is first used, which gives lazy, thread-safe
   * creation of the single factory.
   */
  public static final class InstanceHolder {
    private static final ImageLoaderModule_Companion_ProvidesImageLoaderFactory INSTANCE = new ImageLoaderModule_Companion_ProvidesImageLoaderFactory();

    public static ImageLoaderModule_Companion_ProvidesImageLoaderFactory getInstance() {
      return INSTANCE;
    }
  }
}
