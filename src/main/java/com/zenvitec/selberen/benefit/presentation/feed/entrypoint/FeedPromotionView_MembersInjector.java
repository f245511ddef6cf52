/*
 * Dagger members injector that fills FeedPromotionView's viewModel field from a provider after the
 * view object already exists.
 */
package com.zenvitec.selberen.benefit.presentation.feed.entrypoint;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FeedPromotionView_MembersInjector implements MembersInjector {
  private final Provider viewModelProvider;

  public FeedPromotionView_MembersInjector(
      Provider viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector create(
      Provider viewModelProvider) {
    return new FeedPromotionView_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped overload casts and delegates, so passing anything other than a FeedPromotionView
    // throws ClassCastException.
    injectMembers((FeedPromotionView) instance);
  }

  public void injectMembers(FeedPromotionView instance) {
    injectViewModel(instance, (FeedPromotionViewModel) viewModelProvider.get());
  }

  public static void injectViewModel(FeedPromotionView instance, FeedPromotionViewModel viewModel) {
    // This is a direct field assignment, so viewModel must stay visible to this package.
    instance.viewModel = viewModel;
  }
}
