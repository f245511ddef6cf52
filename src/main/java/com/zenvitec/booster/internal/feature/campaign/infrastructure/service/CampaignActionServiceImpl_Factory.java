/*
 * Builds CampaignActionServiceImpl for Dagger: each get() takes one BuzzBoosterApi from the
 * provider and passes it through newInstance to the constructor. Callers that already hold an API
 * instance can use newInstance alone.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class CampaignActionServiceImpl_Factory implements Factory {
    private final Provider apiProvider;

    public CampaignActionServiceImpl_Factory(Provider apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static CampaignActionServiceImpl_Factory create(Provider apiProvider) {
        return new CampaignActionServiceImpl_Factory(apiProvider);
    }

    public static CampaignActionServiceImpl newInstance(BuzzBoosterApi buzzBoosterApi) {
        return new CampaignActionServiceImpl(buzzBoosterApi);
    }

    @Override
    public CampaignActionServiceImpl get() {
        // The cast throws ClassCastException if the raw provider yields anything other than a
        // BuzzBoosterApi.
        return newInstance((BuzzBoosterApi) this.apiProvider.get());
    }
}
