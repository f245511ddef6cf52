/*
 * Creates LoadVideoViewUseCase objects for any Context and View type arguments, taking the
 * VideoViewService from a Provider each time get() runs. Context and View are type variables in
 * this file rather than imported classes.
 */
package com.zenvitec.lib.covi.internal.domain.use_case;

import dagger.internal.Factory;

import com.zenvitec.lib.covi.internal.domain.service.VideoViewService;

import javax.inject.Provider;

public final class LoadVideoViewUseCase_Factory<Context, View> implements Factory<LoadVideoViewUseCase<Context, View>> {
  public final Provider<VideoViewService<Context, View>> provider;

  public LoadVideoViewUseCase_Factory(Provider<VideoViewService<Context, View>> provider) {
    this.provider = provider;
  }

  @Override
  public LoadVideoViewUseCase<Context, View> get() {
    return newInstance(provider.get());
  }

  public static <Context, View> LoadVideoViewUseCase_Factory<Context, View> create(
      Provider<VideoViewService<Context, View>> provider) {
    // The diamond carries the caller's Context and View types into the new factory.
    return new LoadVideoViewUseCase_Factory<>(provider);
  }

  public static <Context, View> LoadVideoViewUseCase<Context, View> newInstance(
      VideoViewService<Context, View> videoViewService) {
    return new LoadVideoViewUseCase<>(videoViewService);
  }
}
