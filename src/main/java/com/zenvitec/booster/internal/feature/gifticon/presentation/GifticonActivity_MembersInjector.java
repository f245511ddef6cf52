/*
 * Fills an injected GifticonActivity from two providers. The local user data source is set through
 * NotificationEntryActivity_MembersInjector's shared static helper, and the image loader is
 * assigned directly by injectImageLoader. injectMembers reads each provider once per call, the
 * data source first.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

import dagger.MembersInjector;

public final class GifticonActivity_MembersInjector implements
    MembersInjector {
  private final javax.inject.Provider localUserDataSourceProvider;

  private final javax.inject.Provider imageLoaderProvider;

  public GifticonActivity_MembersInjector(
      javax.inject.Provider localUserDataSourceProvider,
      javax.inject.Provider imageLoaderProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public void injectMembers(Object instance) {
    // Throws ClassCastException when given an object that is not a GifticonActivity.
    injectMembers((GifticonActivity) instance);
  }

  public void injectMembers(GifticonActivity instance) {
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, (LocalUserDataSource) localUserDataSourceProvider.get());
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
  }

  public static MembersInjector create(
      javax.inject.Provider localUserDataSourceProvider,
      javax.inject.Provider imageLoaderProvider) {
    return new GifticonActivity_MembersInjector(localUserDataSourceProvider, imageLoaderProvider);
  }

  /**
   * Static, so it can be called without an injector instance; it overwrites whatever imageLoader
   * already held, including with null, and performs no check on the value.
   */
  public static void injectImageLoader(GifticonActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
