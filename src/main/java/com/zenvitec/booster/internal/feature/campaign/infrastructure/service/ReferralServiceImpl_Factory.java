/*
 * Builds ReferralServiceImpl for Dagger by reading one BuzzBoosterApi from apiProvider on each
 * get() call and handing it to the constructor through newInstance. The constructor and create
 * only store the provider, so nothing is read from it until get().
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class ReferralServiceImpl_Factory implements Factory {
    private final Provider apiProvider;

    public ReferralServiceImpl_Factory(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static ReferralServiceImpl_Factory create(Provider apiProvider) {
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
