package com.zenvitec.booster.internal.feature.inappmessage.domain;

import Mb.b_2;

import xd.a_2;

public final class FetchInAppMessages_Factory implements b_2 {
  private final a_2 repositoryProvider;

  public FetchInAppMessages_Factory(a_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchInAppMessages get() {
    // Each get builds a new FetchInAppMessages around the provider's InAppMessageRepository. A
    // value of another type throws ClassCastException.
    return newInstance((InAppMessageRepository) repositoryProvider.get());
  }

  public static FetchInAppMessages_Factory create(
      a_2 repositoryProvider) {
    return new FetchInAppMessages_Factory(repositoryProvider);
  }

  public static FetchInAppMessages newInstance(InAppMessageRepository repository) {
    return new FetchInAppMessages(repository);
  }
}
