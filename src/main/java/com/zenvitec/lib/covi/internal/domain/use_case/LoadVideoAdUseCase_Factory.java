/*
 * Creates LoadVideoAdUseCase instances with a VideoAdService taken from the stored Provider on
 * each get(). newInstance lets a caller build one directly from a service it already holds.
 */
package com.zenvitec.lib.covi.internal.domain.use_case;

import dagger.internal.Factory;

import com.zenvitec.lib.covi.internal.domain.service.VideoAdService;

import javax.inject.Provider;

public final class LoadVideoAdUseCase_Factory implements Factory<LoadVideoAdUseCase> {
  public final Provider<VideoAdService> provider;

  public LoadVideoAdUseCase_Factory(Provider<VideoAdService> provider) {
    this.provider = provider;
  }

  @Override
  public LoadVideoAdUseCase get() {
    // Each get() constructs a new LoadVideoAdUseCase.
    return newInstance(provider.get());
  }

  public static LoadVideoAdUseCase_Factory create(Provider<VideoAdService> provider) {
    return new LoadVideoAdUseCase_Factory(provider);
  }

  public static LoadVideoAdUseCase newInstance(VideoAdService videoAdService) {
    return new LoadVideoAdUseCase(videoAdService);
  }
}
