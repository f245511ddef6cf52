package com.zenvitec.booster.internal.feature.gifticon.presentation;

import dagger.MembersInjector;

public final class GifticonListFragment_MembersInjector implements
    MembersInjector {
  private final xd.MembersInjector viewModelFactoryProvider;

  public GifticonListFragment_MembersInjector(
      xd.MembersInjector viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * This casts to GifticonListFragment, so any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((GifticonListFragment) instance);
  }

  /**
   * Only the view model factory is injected, and the provider is queried on each call.
   */
  public void injectMembers(GifticonListFragment instance) {
    injectViewModelFactory(instance, (GifticonViewModelFactory) viewModelFactoryProvider.get());
  }

  public static MembersInjector create(
      xd.MembersInjector viewModelFactoryProvider) {
    return new GifticonListFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(GifticonListFragment instance,
      GifticonViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
