package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import Mb.b_2;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import xd.a_2;

/**
 * Same pattern as the action service factory. A new ReferralServiceImpl is built on every get(),
 * and nothing is cached between calls.
 */
public final class ReferralServiceImpl_Factory implements b_2 {
    private final a_2 apiProvider;

    public ReferralServiceImpl_Factory(a_2 apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ReferralServiceImpl_Factory create(a_2 apiProvider) {
        return new ReferralServiceImpl_Factory(apiProvider);
    }

    public static ReferralServiceImpl newInstance(BuzzBoosterApi buzzBoosterApi) {
        return new ReferralServiceImpl(buzzBoosterApi);
    }

    @Override
    public ReferralServiceImpl get() {
        return newInstance((BuzzBoosterApi) this.apiProvider.get());
    }
}
