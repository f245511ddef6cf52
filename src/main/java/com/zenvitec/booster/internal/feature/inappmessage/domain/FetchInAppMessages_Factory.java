/*
 * Creates a FetchInAppMessages use case: the stored provider is read on each get(), and its result
 * is cast to InAppMessageRepository and passed to the constructor, so each call returns a new
 * instance backed by whatever repository the provider returns.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchInAppMessages_Factory implements Factory {
  private final Provider repositoryProvider;

  public FetchInAppMessages_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchInAppMessages get() {
    return newInstance((InAppMessageRepository) repositoryProvider.get());
  }

  public static FetchInAppMessages_Factory create(
      Provider repositoryProvider) {
    return new FetchInAppMessages_Factory(repositoryProvider);
  }

  public static FetchInAppMessages newInstance(InAppMessageRepository repository) {
    return new FetchInAppMessages(repository);
  }
}
