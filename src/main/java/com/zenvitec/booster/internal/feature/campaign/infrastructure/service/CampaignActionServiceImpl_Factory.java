package com.zenvitec.booster.internal.feature.campaign.infrastructure.service;

import Mb.b_2;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import xd.a_2;

/**
 * Each get() builds a new CampaignActionServiceImpl around whatever API instance the provider
 * returns at that moment.
 */
public final class CampaignActionServiceImpl_Factory implements b_2 {
    private final a_2 apiProvider;

    public CampaignActionServiceImpl_Factory(a_2 apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static CampaignActionServiceImpl_Factory create(a_2 apiProvider) {
        return new CampaignActionServiceImpl_Factory(apiProvider);
    }

    /**
     * Static entry point for building the service without going through a provider.
     */
    public static CampaignActionServiceImpl newInstance(BuzzBoosterApi buzzBoosterApi) {
        return new CampaignActionServiceImpl(buzzBoosterApi);
    }

    @Override
    public CampaignActionServiceImpl get() {
        return newInstance((BuzzBoosterApi) this.apiProvider.get());
    }
}
