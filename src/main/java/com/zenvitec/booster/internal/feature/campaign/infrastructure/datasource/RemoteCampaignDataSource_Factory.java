package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import Mb.b_2;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import xd.a_2;

/**
 * Same shape as the local factory, but the second provider must yield a String base URL rather
 * than preferences.
 */
public final class RemoteCampaignDataSource_Factory implements b_2 {
    private final a_2 apiProvider;
    private final a_2 baseUrlProvider;

    public RemoteCampaignDataSource_Factory(a_2 apiProvider, a_2 baseUrlProvider) {
        this.apiProvider = apiProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static RemoteCampaignDataSource_Factory create(a_2 apiProvider, a_2 baseUrlProvider) {
        return new RemoteCampaignDataSource_Factory(apiProvider, baseUrlProvider);
    }

    public static RemoteCampaignDataSource newInstance(BuzzBoosterApi buzzBoosterApi, String str) {
        return new RemoteCampaignDataSource(buzzBoosterApi, str);
    }

    @Override
    public RemoteCampaignDataSource get() {
        // Both providers are asked on every call, and the arguments go in constructor order: API
        // first, then URL.
        return newInstance((BuzzBoosterApi) this.apiProvider.get(), (String) this.baseUrlProvider.get());
    }
}
