package com.zenvitec.selberen.benefit.presentation;

import Mb.b_2;

import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import xd.a_2;

public final class BIFamiliesPolicyNetworkBlocker_Factory implements b_2 {
  private final a_2 useCaseProvider;

  public BIFamiliesPolicyNetworkBlocker_Factory(
      a_2 useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public BIFamiliesPolicyNetworkBlocker get() {
    return newInstance((IsRestrictedByFamiliesPolicyUseCase) useCaseProvider.get());
  }

  public static BIFamiliesPolicyNetworkBlocker_Factory create(
      a_2 useCaseProvider) {
    return new BIFamiliesPolicyNetworkBlocker_Factory(useCaseProvider);
  }

  public static BIFamiliesPolicyNetworkBlocker newInstance(
      IsRestrictedByFamiliesPolicyUseCase useCase) {
    return new BIFamiliesPolicyNetworkBlocker(useCase);
  }
}
