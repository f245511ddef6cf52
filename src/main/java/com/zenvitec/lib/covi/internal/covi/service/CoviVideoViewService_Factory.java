package com.zenvitec.lib.covi.internal.covi.service;

import factory.DaggerFactory;

import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository;

import provider.DaggerProvider;

/**
 * Creates a new CoviVideoViewService on every get(), taking the VastAdRepository from the provider
 * each time.
 */
public final class CoviVideoViewService_Factory implements factory.DaggerFactory<CoviVideoViewService> {
  public final DaggerProvider<VastAdRepository> repositoryProvider;

  public CoviVideoViewService_Factory(DaggerProvider<VastAdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoviVideoViewService get() {
    return newInstance(repositoryProvider.get());
  }

  public static CoviVideoViewService_Factory create(
      DaggerProvider<VastAdRepository> repositoryProvider) {
    return new CoviVideoViewService_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static CoviVideoViewService newInstance(VastAdRepository repository) {
    return new CoviVideoViewService(repository);
  }
}
