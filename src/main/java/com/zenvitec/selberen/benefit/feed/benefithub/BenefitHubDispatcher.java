/*
 * Lets one class stand in for many RxJava Consumer and Function callbacks: the int id picks a
 * static target on one of several view model, pool, loader or config classes, and the captured
 * Kotlin function is handed to that target together with the incoming value. accept lists ids
 * meant for consumers and apply lists ids meant for functions, and no listed id appears in both.
 * Both fields are final, so an instance always dispatches the same way.
 */
package com.zenvitec.selberen.benefit.feed.benefithub;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.zenvitec.selberen.benefit.feed.benefithub.adid.AdIdChangeTrackService;
import com.zenvitec.selberen.benefit.feed.benefithub.buzzbanner.BenefitHubBuzzBannerViewModel;
import com.zenvitec.selberen.benefit.nativead.infrastructure.NativeRemoteConfig;
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2Pool;
import com.zenvitec.selberen.benefit.nativead2.internal.presentation.NativeAd2ViewModel;
import com.zenvitec.selberen.benefit.nativead2.internal.presentation.NativeAd2ViewModel.BindNativeAdRecursive;
import com.zenvitec.selberen.benefit.presentation.feed.ad.FeedBannerProviderLoader;
import com.zenvitec.selberen.benefit.presentation.feed.data.datasource.FeedRemoteConfigRemoteDataSource;

// Forwards accept/apply calls to the callback selected by id, passing the captured value first.
public final class BenefitHubDispatcher implements Consumer, Function {
  /**
   * Fixed at construction; it alone decides which target runs, so moving a target to another
   * number means changing every place that builds this object with that id.
   */
  public final int id;

  /**
   * Passed unchanged as the first argument to whichever target the id selects; accept and apply
   * never invoke it themselves.
   */
  public final Function1 captured;

  public BenefitHubDispatcher(int id, Function1 captured) {
    this.id = id;
    this.captured = captured;
  }

  @Override
  public final void accept(Object value) {
    switch (id) {
      case 0: BenefitHubFragmentViewModel.lambda$accept$0(captured, value);
      break;
      case 1: BenefitHubFragmentViewModel.lambda$accept$1(captured, value);
      break;
      case 2: BenefitHubFragmentViewModel.lambda$accept$2(captured, value);
      break;
      // The id and the target's suffix need not match: id 4 reaches lambda$accept$3 and id 8
      // reaches lambda$accept$5, so read the case label, not the suffix.
      case 4: BenefitHubFragmentViewModel.lambda$accept$3(captured, value);
      break;
      case 5: BenefitHubFragmentViewModel.lambda$accept$4(captured, value);
      break;
      case 8: BenefitHubFragmentViewModel.lambda$accept$5(captured, value);
      break;
      case 9: BenefitHubFragmentViewModel.lambda$accept$6(captured, value);
      break;
      case 11: BenefitHubBuzzBannerViewModel.lambda$accept$0(captured, value);
      break;
      case 12: BenefitHubBuzzBannerViewModel.lambda$accept$1(captured, value);
      break;
      case 13: BenefitHubBuzzBannerViewModel.lambda$accept$2(captured, value);
      break;
      case 14: BenefitHubBuzzBannerViewModel.lambda$accept$3(captured, value);
      break;
      case 15: BenefitHubBuzzBannerViewModel.lambda$accept$4(captured, value);
      break;
      case 16: BenefitHubBuzzBannerViewModel.lambda$accept$5(captured, value);
      break;
      case 17: BenefitHubBuzzBannerViewModel.lambda$accept$6(captured, value);
      break;
      case 18: BenefitHubBuzzBannerViewModel.lambda$accept$7(captured, value);
      break;
      case 20: NativeAd2Pool.lambda$accept$0(captured, value);
      break;
      case 21: NativeAd2Pool.lambda$accept$1(captured, value);
      break;
      case 22: NativeAd2ViewModel.lambda$accept$0(captured, value);
      break;
      case 23: NativeAd2ViewModel.lambda$accept$1(captured, value);
      break;
      case 25: BindNativeAdRecursive.lambda$accept$0(captured, value);
      break;
      case 26: BindNativeAdRecursive.lambda$accept$1(captured, value);
      break;
      case 27: FeedBannerProviderLoader.lambda$accept$0(captured, value);
      break;
      // Any id not listed above lands here, including the apply ids 3, 6, 7, 10, 19 and 24 and any
      // negative or larger value such as 28.
      default: FeedBannerProviderLoader.lambda$accept$1(captured, value);
      break;
    }
  }

  @Override
  public final Object apply(Object value) {
    switch (id) {
      case 3: return BenefitHubFragmentViewModel.lambda$apply$0(captured, value);
      case 6: return BenefitHubFragmentViewModel.lambda$apply$1(captured, value);
      case 7: return BenefitHubFragmentViewModel.lambda$apply$2(captured, value);
      case 10: return AdIdChangeTrackService.lambda$apply$0(captured, value);
      case 19: return NativeRemoteConfig.lambda$apply$0(captured, value);
      case 24: return BindNativeAdRecursive.lambda$apply$0(captured, value);
      // Catches every id not listed, so an accept id such as 0 sent through apply runs
      // FeedRemoteConfigRemoteDataSource.lambda$apply$0; the target's return value goes back to
      // the caller unchanged.
      default: return FeedRemoteConfigRemoteDataSource.lambda$apply$0(captured, value);
    }
  }
}
