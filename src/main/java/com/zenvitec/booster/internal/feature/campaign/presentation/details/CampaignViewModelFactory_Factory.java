/*
 * Produces CampaignViewModelFactory objects for Dagger from six providers: FetchCampaign,
 * FetchBuzzBoosterConfig, CampaignActionService, a String, UpdateCampaignPageState and
 * FetchCampaignPageState. Each get() call reads every provider once, casts each raw value to its
 * type and passes them in that order to the constructor through newInstance. The constructor and
 * create only store the providers, so no dependency is read until get().
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

public final class CampaignViewModelFactory_Factory implements dagger.internal.Factory {
    /**
     * The fields are declared in alphabetical order, but the constructor and get() use the order
     * campaign, config, action service, string, update page state, fetch page state.
     */
    private final javax.inject.Provider actionServiceProvider;
    private final javax.inject.Provider campaignProvider;
    private final javax.inject.Provider configProvider;
    private final javax.inject.Provider fetchPageStateProvider;
    private final javax.inject.Provider stringProvider;
    private final javax.inject.Provider updatePageStateProvider;

    /**
     * All six parameters share the raw Provider type, so a call site that swaps two of them
     * compiles and fails only with ClassCastException in get().
     */
    public CampaignViewModelFactory_Factory(javax.inject.Provider campaignProvider, javax.inject.Provider configProvider, javax.inject.Provider actionServiceProvider, javax.inject.Provider stringProvider, javax.inject.Provider updatePageStateProvider, javax.inject.Provider fetchPageStateProvider) {
        this.campaignProvider = campaignProvider;
        this.configProvider = configProvider;
        this.actionServiceProvider = actionServiceProvider;
        this.stringProvider = stringProvider;
        this.updatePageStateProvider = updatePageStateProvider;
        this.fetchPageStateProvider = fetchPageStateProvider;
    }

    public static CampaignViewModelFactory_Factory create(javax.inject.Provider campaignProvider, javax.inject.Provider configProvider, javax.inject.Provider actionServiceProvider, javax.inject.Provider stringProvider, javax.inject.Provider updatePageStateProvider, javax.inject.Provider fetchPageStateProvider) {
        return new CampaignViewModelFactory_Factory(campaignProvider, configProvider, actionServiceProvider, stringProvider, updatePageStateProvider, fetchPageStateProvider);
    }

    /**
     * Lets callers build the factory from ready-made dependencies without any provider. The String
     * sits fourth, between the action service and the update use case.
     */
    public static CampaignViewModelFactory newInstance(FetchCampaign fetchCampaign, FetchBuzzBoosterConfig fetchBuzzBoosterConfig, CampaignActionService campaignActionService, String str, UpdateCampaignPageState updateCampaignPageState, FetchCampaignPageState fetchCampaignPageState) {
        return new CampaignViewModelFactory(fetchCampaign, fetchBuzzBoosterConfig, campaignActionService, str, updateCampaignPageState, fetchCampaignPageState);
    }

    @Override
    public CampaignViewModelFactory get() {
        return newInstance((FetchCampaign) this.campaignProvider.get(), (FetchBuzzBoosterConfig) this.configProvider.get(), (CampaignActionService) this.actionServiceProvider.get(), (String) this.stringProvider.get(), (UpdateCampaignPageState) this.updatePageStateProvider.get(), (FetchCampaignPageState) this.fetchPageStateProvider.get());
    }
}
