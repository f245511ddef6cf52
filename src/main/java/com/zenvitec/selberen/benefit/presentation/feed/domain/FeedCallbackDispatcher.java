/*
 * Routes stream callbacks to static handlers in the feed, video, ad and reward code, so one class
 * can stand in for many consumers, mappers and a predicate. The constructor fixes a kind code and
 * a target. accept and apply each switch on that code, while test ignores it. The explicit codes
 * of accept and apply never overlap, and each switch ends in a catch-all default. A caller must
 * therefore pair a kind with the method it will actually invoke.
 */
package com.zenvitec.selberen.benefit.presentation.feed.domain;

import Ld.b_2;

import Zc.f_2;
import Zc.n_2;
import Zc.o_2;

import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedPromotionView;
import com.zenvitec.selberen.benefit.presentation.feed.entrypoint.FeedPromotionViewModel;
import com.zenvitec.selberen.benefit.presentation.feed.header.DefaultFeedHeaderViewAdapter;
import com.zenvitec.selberen.benefit.presentation.feed.interstitial.FeedInterstitialPresenter;
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.selberen.benefit.presentation.video.VideoSdkCoviMediaViewComponent;
import com.zenvitec.selberen.benefit.presentation.video.VideoSdkCoviMediaViewComponent$loadVideoView$2;
import com.zenvitec.selberen.benefit.presentation.video.domain.usecase.RequestClickAndFetchVideoSdkRewardInfoUseCase;

/**
 * Shared callback object; {@code kind} selects which lambda body the call is forwarded to,
 * together with the captured {@code target}.
 */
public final class FeedCallbackDispatcher implements f_2, n_2, o_2 {

  public final int kind;
  public final b_2 target;

  public FeedCallbackDispatcher(final int kind, final b_2 target) {
    // The target is passed unchanged as the first argument to whichever static handler the code
    // selects.
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void accept(final Object value) {
    // Unlisted codes, such as 3 or 24, reach the default and call acceptRewardInfoError. A code
    // meant for apply that is passed here is not rejected but sent to that error handler.
    switch (kind) {
      case 0: LocalComputeTotalRewardUseCase.acceptNext(target, value); return;
      case 1: LocalComputeTotalRewardUseCase.acceptError(target, value); return;
      case 2: PreloaderUseCase.consumeStatic(target, value); return;
      case 6: PreloaderUseCase.runActionStatic(target, value); return;
      case 7: FeedPromotionView.dispatchSubscriber(target, value); return;
      case 8: FeedPromotionView.dispatchHandler(target, value); return;
      case 9: FeedPromotionView.dispatchSignal(target, value); return;
      case 10: FeedPromotionView.dispatchAction(target, value); return;
      case 11: FeedPromotionViewModel.acceptAmount(target, value); return;
      case 12: FeedPromotionViewModel.acceptThrowable(target, value); return;
      case 14: DefaultFeedHeaderViewAdapter.acceptResult(target, value); return;
      case 15: DefaultFeedHeaderViewAdapter.acceptError(target, value); return;
      case 16: FeedInterstitialPresenter.callSuccessCallback(target, value); return;
      case 17: FeedInterstitialPresenter.callErrorCallback(target, value); return;
      case 19: NativeAdLoader.acceptLoadResult(target, value); return;
      case 20: NativeAdLoader.acceptLoadError(target, value); return;
      case 21: VideoSdkCoviMediaViewComponent.acceptLoaded(target, value); return;
      case 22: VideoSdkCoviMediaViewComponent.acceptLoadError(target, value); return;
      case 23: VideoSdkCoviMediaViewComponent.acceptEvent(target, value); return;
      case 25: VideoSdkCoviMediaViewComponent$loadVideoView$2.acceptEvent(target, value); return;
      case 26: VideoSdkCoviMediaViewComponent$loadVideoView$2.acceptEventError(target, value); return;
      case 27: RequestClickAndFetchVideoSdkRewardInfoUseCase.acceptRewardInfo(target, value); return;
      default: RequestClickAndFetchVideoSdkRewardInfoUseCase.acceptRewardInfoError(target, value); return;
    }
  }

  @Override
  public Object apply(final Object value) {
    // Only 3, 4, 5, 13 and 18 are matched. Every other code, including any code that accept uses,
    // returns mapRewardInfo's result.
    switch (kind) {
      case 3: return PreloaderUseCase.mapToResultStatic(target, value);
      case 4: return PreloaderUseCase.mapToListStatic(target, value);
      case 5: return PreloaderUseCase.mapToUnitStatic(target, value);
      case 13: return FeedPromotionViewModel.mapToInteger(target, value);
      case 18: return NativeAdLoader.mapLoadResult(target, value);
      default: return RequestClickAndFetchVideoSdkRewardInfoUseCase.mapRewardInfo(target, value);
    }
  }

  @Override
  public boolean test(final Object value) {
    // kind is not consulted, so every instance tests through the loadVideoView testEvent handler
    // with its target.
    return VideoSdkCoviMediaViewComponent$loadVideoView$2.testEvent(target, value);
  }
}
