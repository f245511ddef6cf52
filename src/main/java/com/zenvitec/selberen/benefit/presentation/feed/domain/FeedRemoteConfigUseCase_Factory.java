package com.zenvitec.selberen.benefit.presentation.feed.domain;

import Mb.b_2;

import com.zenvitec.selberen.benefit.presentation.feed.domain.repository.FeedRemoteConfigRepository;

import xd.a_2;

/**
 * Each get() reads the repository provider and constructs a new FeedRemoteConfigUseCase. No
 * instance is reused here.
 */
public final class FeedRemoteConfigUseCase_Factory implements b_2 {
  private final a_2 repositoryProvider;

  public FeedRemoteConfigUseCase_Factory(
      a_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedRemoteConfigUseCase get() {
    return newInstance((FeedRemoteConfigRepository) repositoryProvider.get());
  }

  public static FeedRemoteConfigUseCase_Factory create(
      a_2 repositoryProvider) {
    return new FeedRemoteConfigUseCase_Factory(repositoryProvider);
  }

  public static FeedRemoteConfigUseCase newInstance(FeedRemoteConfigRepository repository) {
    return new FeedRemoteConfigUseCase(repository);
  }
}
