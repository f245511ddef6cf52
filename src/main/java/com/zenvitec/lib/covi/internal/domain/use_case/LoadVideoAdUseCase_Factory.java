package com.zenvitec.lib.covi.internal.domain.use_case;

import factory.DaggerFactory;

import com.zenvitec.lib.covi.internal.domain.service.VideoAdService;

import provider.DaggerProvider;

public final class LoadVideoAdUseCase_Factory implements DaggerFactory<LoadVideoAdUseCase> {
  public final DaggerProvider<VideoAdService> provider;

  public LoadVideoAdUseCase_Factory(DaggerProvider<VideoAdService> provider) {
    this.provider = provider;
  }

  @Override
  public LoadVideoAdUseCase get() {
    return newInstance(provider.get());
  }

  public static LoadVideoAdUseCase_Factory create(DaggerProvider<VideoAdService> provider) {
    // Each call wraps the given provider in a new factory; nothing is shared between calls.
    return new LoadVideoAdUseCase_Factory(provider);
  }

  /**
   * Skips the provider entirely.
   */
  public static LoadVideoAdUseCase newInstance(VideoAdService videoAdService) {
    return new LoadVideoAdUseCase(videoAdService);
  }
}
