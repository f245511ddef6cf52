/*
 * Builds RemoteCampaignDataSource instances for Dagger. Each get() call reads the API provider and
 * baseUrlProvider once and passes both values, API first, to the constructor through newInstance.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class RemoteCampaignDataSource_Factory implements Factory {
    private final Provider apiProvider;
    private final Provider baseUrlProvider;

    public RemoteCampaignDataSource_Factory(Provider apiProvider, Provider baseUrlProvider) {
        this.apiProvider = apiProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static RemoteCampaignDataSource_Factory create(Provider apiProvider, Provider baseUrlProvider) {
        return new RemoteCampaignDataSource_Factory(apiProvider, baseUrlProvider);
    }

    public static RemoteCampaignDataSource newInstance(BuzzBoosterApi buzzBoosterApi, String str) {
        return new RemoteCampaignDataSource(buzzBoosterApi, str);
    }

    @Override
    public RemoteCampaignDataSource get() {
        // Both providers are raw, so a provider that yields something other than BuzzBoosterApi or
        // String fails at this cast with ClassCastException, not when it is wired.
        return newInstance((BuzzBoosterApi) this.apiProvider.get(), (String) this.baseUrlProvider.get());
    }
}
