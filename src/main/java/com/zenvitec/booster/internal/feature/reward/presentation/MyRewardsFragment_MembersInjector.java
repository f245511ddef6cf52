/*
 * Sets the view model factory field of a MyRewardsFragment. create stores one provider, and
 * injectMembers fetches a value from it on each call and passes it to the static
 * injectViewModelFactory.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

public final class MyRewardsFragment_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider viewModelFactoryProvider;

  public MyRewardsFragment_MembersInjector(
      javax.inject.Provider viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider viewModelFactoryProvider) {
    return new MyRewardsFragment_MembersInjector(viewModelFactoryProvider);
  }

  public void injectMembers(Object instance) {
    // Any instance that is not a MyRewardsFragment throws ClassCastException on this cast.
    injectMembers((MyRewardsFragment) instance);
  }

  public void injectMembers(MyRewardsFragment instance) {
    injectViewModelFactory(instance, (MyRewardsViewModelFactory) viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(MyRewardsFragment instance,
      MyRewardsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
