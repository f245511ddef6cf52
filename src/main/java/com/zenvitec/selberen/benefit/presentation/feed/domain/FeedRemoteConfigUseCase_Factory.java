/*
 * Dagger factory for FeedRemoteConfigUseCase. get takes the repository from its provider and
 * passes it to newInstance, which constructs a new use case on every call.
 */
package com.zenvitec.selberen.benefit.presentation.feed.domain;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository;

import javax.inject.Provider;

public final class FeedRemoteConfigUseCase_Factory implements Factory {
  private final Provider repositoryProvider;

  public FeedRemoteConfigUseCase_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedRemoteConfigUseCase get() {
    return newInstance((FeedRemoteConfigRepository) repositoryProvider.get());
  }

  public static FeedRemoteConfigUseCase_Factory create(
      Provider repositoryProvider) {
    return new FeedRemoteConfigUseCase_Factory(repositoryProvider);
  }

  public static FeedRemoteConfigUseCase newInstance(FeedRemoteConfigRepository repository) {
    // Can be called directly with an already resolved repository, bypassing the provider.
    return new FeedRemoteConfigUseCase(repository);
  }
}
