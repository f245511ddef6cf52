/*
 * Creates CoviVideoAdService objects from a VastAdRepository provider; get fetches the repository
 * and builds a new service on every call, while newInstance takes a repository directly.
 */
package com.zenvitec.lib.covi.internal.covi.service;

import dagger.internal.Factory;

import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository;

import javax.inject.Provider;

public final class CoviVideoAdService_Factory implements Factory<CoviVideoAdService> {
  public final Provider<VastAdRepository> repositoryProvider;

  public CoviVideoAdService_Factory(Provider<VastAdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CoviVideoAdService get() {
    // The provider is asked once per get, so whether services share a repository depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static CoviVideoAdService_Factory create(
      Provider<VastAdRepository> repositoryProvider) {
    return new CoviVideoAdService_Factory(repositoryProvider);
  }

  public static CoviVideoAdService newInstance(VastAdRepository repository) {
    return new CoviVideoAdService(repository);
  }
}
