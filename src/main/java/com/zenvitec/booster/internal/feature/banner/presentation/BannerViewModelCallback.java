package com.zenvitec.booster.internal.feature.banner.presentation;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/** Fused Function + Consumer; caller fixes the role using the SAM interface. */
public final class BannerViewModelCallback implements Function, Consumer {
  public final int kind;

  public final kotlin.jvm.functions.Function1 viewModel;

  public BannerViewModelCallback(int kind, kotlin.jvm.functions.Function1 viewModel) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public void accept(Object o) {
    // Only kind 2 routes to acceptError. Every other kind, including 0, is handled as a value.
    switch (kind) {
      case 2:
        viewModel.invoke(o); // BannerViewModel's lambda
        break;
      default:
        viewModel.invoke(o); // BannerViewModel's lambda
        break;
    }
  }

  @Override
  public Object apply(Object o) {
    // Only kind 0 goes through SdkGatedBannerFetcher. Any other kind, including 2, uses
    // applyMapping.
    switch (kind) {
      case 0:
        return viewModel.invoke(o); // BannerViewModel.SdkGatedBannerFetcher's lambda
      default:
        return viewModel.invoke(o); // BannerViewModel's lambda
    }
  }
}
