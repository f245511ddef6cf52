/*
 * Sets the viewModelFactory field of an existing ExternalAuthFragment from a stored javax.inject
 * Provider, asking that provider again at every injectMembers call.
 */
package com.zenvitec.selberen.benefit.extauth.presentation.view;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.dagger.base.ViewModelFactory;

public final class ExternalAuthFragment_MembersInjector implements MembersInjector<ExternalAuthFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ExternalAuthFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ExternalAuthFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ExternalAuthFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ExternalAuthFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must not be private in ExternalAuthFragment; a
   * null instance throws a NullPointerException here.
   */
  public static void injectViewModelFactory(ExternalAuthFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
