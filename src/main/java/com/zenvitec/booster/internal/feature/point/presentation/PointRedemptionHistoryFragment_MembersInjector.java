package com.zenvitec.booster.internal.feature.point.presentation;

import Lb.a_2;

public final class PointRedemptionHistoryFragment_MembersInjector implements a_2 {
  private final xd.a_2 viewModelFactoryProvider;

  public PointRedemptionHistoryFragment_MembersInjector(
      xd.a_2 viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a_2 create(
      xd.a_2 viewModelFactoryProvider) {
    return new PointRedemptionHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * An argument that is not a PointRedemptionHistoryFragment fails this cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((PointRedemptionHistoryFragment) instance);
  }

  /**
   * Calls get() once per injection. A result that is not a PointRedemptionHistoryViewModelFactory
   * throws ClassCastException.
   */
  public void injectMembers(PointRedemptionHistoryFragment instance) {
    injectViewModelFactory(instance, (PointRedemptionHistoryViewModelFactory) viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PointRedemptionHistoryFragment instance,
      PointRedemptionHistoryViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
