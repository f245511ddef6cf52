package com.zenvitec.lib.covi.internal.covi.service;

import factory.DaggerFactory;

import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository;

import provider.DaggerProvider;

/**
 * Creates a new CoviVideoAdService on every get(), taking the VastAdRepository from the provider
 * each time.
 */
public final class CoviVideoAdService_Factory implements factory.DaggerFactory<CoviVideoAdService> {
  public final DaggerProvider<VastAdRepository> repositoryProvider;

  public CoviVideoAdService_Factory(DaggerProvider<VastAdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoviVideoAdService get() {
    return newInstance(repositoryProvider.get());
  }

  public static CoviVideoAdService_Factory create(
      DaggerProvider<VastAdRepository> repositoryProvider) {
    return new CoviVideoAdService_Factory(repositoryProvider);
  }

  /**
   * Builds the service directly from a repository, skipping the provider.
   */
  public static CoviVideoAdService newInstance(VastAdRepository repository) {
    return new CoviVideoAdService(repository);
  }
}
