package com.zenvitec.booster.internal.library.imageloader;

import factory.DaggerFactory;

import com.bumptech.glide.d_2;

/**
 * This factory has no inputs, so create() hands every caller the same factory object.
 */
public final class ImageLoaderModule_Companion_ProvidesImageLoaderFactory implements DaggerFactory<ImageLoader> {
  @Override
  public ImageLoader get() {
    return providesImageLoader();
  }

  public static ImageLoaderModule_Companion_ProvidesImageLoaderFactory create() {
    return InstanceHolder.getInstance();
  }

  public static ImageLoader providesImageLoader() {
    // The module method runs on every get(). This factory does not cache the ImageLoader.
    ImageLoader imageLoader = ImageLoaderModule.Companion.providesImageLoader();
    d_2.b(imageLoader);
    return imageLoader;
  }

  /**
   * INSTANCE is created when the holder class is first initialized, which happens on the first
   * create() call.
   */
  public static final class InstanceHolder {
    private static final ImageLoaderModule_Companion_ProvidesImageLoaderFactory INSTANCE = new ImageLoaderModule_Companion_ProvidesImageLoaderFactory();

    public static ImageLoaderModule_Companion_ProvidesImageLoaderFactory getInstance() {
      return INSTANCE;
    }
  }
}
