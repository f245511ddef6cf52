/*
 * Dagger Factory that builds a BIFamiliesPolicyNetworkBlocker around an
 * IsRestrictedByFamiliesPolicyUseCase. get fetches the use case from its Provider and makes a new
 * blocker on every call. newInstance builds one from a use case the caller already has.
 */
package com.zenvitec.selberen.benefit.presentation;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import javax.inject.Provider;

public final class BIFamiliesPolicyNetworkBlocker_Factory implements Factory {
  private final Provider useCaseProvider;

  public BIFamiliesPolicyNetworkBlocker_Factory(
      Provider useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BIFamiliesPolicyNetworkBlocker get() {
    // The raw Provider is cast here, so a wrongly typed binding surfaces only at runtime.
    return newInstance((IsRestrictedByFamiliesPolicyUseCase) useCaseProvider.get());
  }

  public static BIFamiliesPolicyNetworkBlocker_Factory create(
      Provider useCaseProvider) {
    return new BIFamiliesPolicyNetworkBlocker_Factory(useCaseProvider);
  }

  public static BIFamiliesPolicyNetworkBlocker newInstance(
      IsRestrictedByFamiliesPolicyUseCase useCase) {
    return new BIFamiliesPolicyNetworkBlocker(useCase);
  }
}
