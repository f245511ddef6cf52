/*
 * Sets the view model factory field of a PointRedemptionHistoryFragment from a single stored
 * provider. It follows the same path of create, then injectMembers, then the static inject method
 * as the other member injectors.
 */
package com.zenvitec.booster.internal.feature.point.presentation;

import dagger.MembersInjector;

public final class PointRedemptionHistoryFragment_MembersInjector implements MembersInjector {
  private final javax.inject.Provider viewModelFactoryProvider;

  public PointRedemptionHistoryFragment_MembersInjector(
      javax.inject.Provider viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelFactoryProvider) {
    return new PointRedemptionHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  public void injectMembers(Object instance) {
    // Casts the untyped instance, so passing anything other than this fragment type throws
    // ClassCastException.
    injectMembers((PointRedemptionHistoryFragment) instance);
  }

  public void injectMembers(PointRedemptionHistoryFragment instance) {
    injectViewModelFactory(instance, (PointRedemptionHistoryViewModelFactory) viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PointRedemptionHistoryFragment instance,
      PointRedemptionHistoryViewModelFactory viewModelFactory) {
    // Overwrites whatever factory the fragment already held.
    instance.viewModelFactory = viewModelFactory;
  }
}
