/*
 * Builds RequestRewardCheckStatusUseCase for Dagger from a RewardRepository. get() resolves the
 * repository through the stored provider and newInstance calls the constructor. create() only
 * captures the provider for later calls.
 */
package com.zenvitec.selberen.benefit.core.ad.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.ad.domain.repository.RewardRepository;

import javax.inject.Provider;

public final class RequestRewardCheckStatusUseCase_Factory implements Factory<RequestRewardCheckStatusUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public RequestRewardCheckStatusUseCase_Factory(Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RequestRewardCheckStatusUseCase get() {
    // Each call yields a separate use case object, even if the provider hands back the same
    // repository every time.
    return newInstance(repositoryProvider.get());
  }

  public static RequestRewardCheckStatusUseCase_Factory create(
      Provider<RewardRepository> repositoryProvider) {
    return new RequestRewardCheckStatusUseCase_Factory(repositoryProvider);
  }

  public static RequestRewardCheckStatusUseCase newInstance(RewardRepository repository) {
    return new RequestRewardCheckStatusUseCase(repository);
  }
}
