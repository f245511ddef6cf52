package com.zenvitec.booster.internal.feature.gifticon.presentation;

import Lb.a_2;

public final class GifticonListFragment_MembersInjector implements
    a_2 {
  private final xd.a_2 viewModelFactoryProvider;

  public GifticonListFragment_MembersInjector(
      xd.a_2 viewModelFactoryProvider) {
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

  public static a_2 create(
      xd.a_2 viewModelFactoryProvider) {
    return new GifticonListFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(GifticonListFragment instance,
      GifticonViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
