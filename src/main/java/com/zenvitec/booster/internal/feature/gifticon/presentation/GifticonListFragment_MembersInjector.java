/*
 * Sets the view model factory on a GifticonListFragment: injectMembers reads the single provider
 * once per call, casts the result to GifticonViewModelFactory and stores it through the static
 * helper.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation;

import dagger.MembersInjector;

public final class GifticonListFragment_MembersInjector implements
    MembersInjector {
  private final javax.inject.Provider viewModelFactoryProvider;

  public GifticonListFragment_MembersInjector(
      javax.inject.Provider viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((GifticonListFragment) instance);
  }

  public void injectMembers(GifticonListFragment instance) {
    // A provider that yields another type fails here with ClassCastException before the fragment
    // field is changed.
    injectViewModelFactory(instance, (GifticonViewModelFactory) viewModelFactoryProvider.get());
  }

  public static MembersInjector create(
      javax.inject.Provider viewModelFactoryProvider) {
    return new GifticonListFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(GifticonListFragment instance,
      GifticonViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
