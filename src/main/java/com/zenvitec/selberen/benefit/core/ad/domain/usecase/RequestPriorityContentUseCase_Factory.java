/*
 * Supplies RequestPriorityContentUseCase to Dagger. get() fetches a PriorityContentRepository from
 * the provider, and newInstance wraps it in a new use case. The repository is typed by its domain
 * interface, so the provider given to create() decides which implementation is used.
 */
package com.zenvitec.selberen.benefit.core.ad.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.ad.domain.repository.PriorityContentRepository;

import javax.inject.Provider;

public final class RequestPriorityContentUseCase_Factory implements Factory<RequestPriorityContentUseCase> {
  private final Provider<PriorityContentRepository> repositoryProvider;

  public RequestPriorityContentUseCase_Factory(
      Provider<PriorityContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestPriorityContentUseCase get() {
    // A new use case object results on each call.
    return newInstance(repositoryProvider.get());
  }

  public static RequestPriorityContentUseCase_Factory create(
      Provider<PriorityContentRepository> repositoryProvider) {
    return new RequestPriorityContentUseCase_Factory(repositoryProvider);
  }

  public static RequestPriorityContentUseCase newInstance(PriorityContentRepository repository) {
    return new RequestPriorityContentUseCase(repository);
  }
}
