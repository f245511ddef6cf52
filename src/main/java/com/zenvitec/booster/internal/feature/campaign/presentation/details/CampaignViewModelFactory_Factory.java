package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaign;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.FetchCampaignPageState;
import com.zenvitec.booster.internal.feature.campaign.domain.usecase.UpdateCampaignPageState;
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

/**
 * Builds a CampaignViewModelFactory from six providers, fetching each one again on every get().
 */
public final class CampaignViewModelFactory_Factory implements Mb.b_2 {
    private final xd.a_2 actionServiceProvider;
    private final xd.a_2 campaignProvider;
    private final xd.a_2 configProvider;
    private final xd.a_2 fetchPageStateProvider;
    private final xd.a_2 stringProvider;
    private final xd.a_2 updatePageStateProvider;

    /**
     * The six untyped providers are matched by position. A swap compiles and only fails, with
     * ClassCastException, when get() runs. The string provider must yield a String and goes
     * fourth.
     */
    public CampaignViewModelFactory_Factory(xd.a_2 campaignProvider, xd.a_2 configProvider, xd.a_2 actionServiceProvider, xd.a_2 stringProvider, xd.a_2 updatePageStateProvider, xd.a_2 fetchPageStateProvider) {
        this.campaignProvider = campaignProvider;
        this.configProvider = configProvider;
        this.actionServiceProvider = actionServiceProvider;
        this.stringProvider = stringProvider;
        this.updatePageStateProvider = updatePageStateProvider;
        this.fetchPageStateProvider = fetchPageStateProvider;
    }

    public static CampaignViewModelFactory_Factory create(xd.a_2 campaignProvider, xd.a_2 configProvider, xd.a_2 actionServiceProvider, xd.a_2 stringProvider, xd.a_2 updatePageStateProvider, xd.a_2 fetchPageStateProvider) {
        return new CampaignViewModelFactory_Factory(campaignProvider, configProvider, actionServiceProvider, stringProvider, updatePageStateProvider, fetchPageStateProvider);
    }

    public static CampaignViewModelFactory newInstance(FetchCampaign fetchCampaign, FetchBuzzBoosterConfig fetchBuzzBoosterConfig, CampaignActionService campaignActionService, String str, UpdateCampaignPageState updateCampaignPageState, FetchCampaignPageState fetchCampaignPageState) {
        return new CampaignViewModelFactory(fetchCampaign, fetchBuzzBoosterConfig, campaignActionService, str, updateCampaignPageState, fetchCampaignPageState);
    }

    @Override
    public CampaignViewModelFactory get() {
        // Provider order here must mirror the constructor exactly. A null String passes the cast
        // and reaches the constructor unchecked.
        return newInstance((FetchCampaign) this.campaignProvider.get(), (FetchBuzzBoosterConfig) this.configProvider.get(), (CampaignActionService) this.actionServiceProvider.get(), (String) this.stringProvider.get(), (UpdateCampaignPageState) this.updatePageStateProvider.get(), (FetchCampaignPageState) this.fetchPageStateProvider.get());
    }
}
