package com.zenvitec.booster.internal.feature.banner.presentation;

import Zc.f_2;
import Zc.n_2;

/** Fused Function + Consumer; caller fixes the role using the SAM interface. */
public final class BannerViewModelCallback implements n_2, f_2 {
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
        BannerViewModel.acceptError(viewModel, o);
        break;
      default:
        BannerViewModel.acceptValue(viewModel, o);
        break;
    }
  }

  @Override
  public Object apply(Object o) {
    // Only kind 0 goes through SdkGatedBannerFetcher. Any other kind, including 2, uses
    // applyMapping.
    switch (kind) {
      case 0:
        return BannerViewModel.SdkGatedBannerFetcher.applyFunction(viewModel, o);
      default:
        return BannerViewModel.applyMapping(viewModel, o);
    }
  }
}
