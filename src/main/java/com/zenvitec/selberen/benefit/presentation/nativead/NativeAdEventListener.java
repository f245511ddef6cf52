package com.zenvitec.selberen.benefit.presentation.nativead;

import com.zenvitec.selberen.benefit.presentation.reward.RewardResult;

/** The events of a {@link NativeAd}, from its impression to its reward. */
public interface NativeAdEventListener {
    void onImpressed(NativeAd nativeAd);

    void onClicked(NativeAd nativeAd);

    void onRewardRequested(NativeAd nativeAd);

    void onRewarded(NativeAd nativeAd, RewardResult nativeAdRewardResult);

    void onParticipated(NativeAd nativeAd);
}
