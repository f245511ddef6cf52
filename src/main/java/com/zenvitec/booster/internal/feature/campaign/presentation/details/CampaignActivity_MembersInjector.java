/*
 * Injects two members into a CampaignActivity for Dagger. The LocalUserDataSource is set through
 * NotificationEntryActivity_MembersInjector's static helper, and the CampaignViewModelFactory
 * through this class's own injectViewModelFactory. Each injectMembers call reads both providers
 * once, the user data source first.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

public final class CampaignActivity_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider localUserDataSourceProvider;
    private final javax.inject.Provider viewModelFactoryProvider;

    /**
     * The arguments go user data source, then view model factory. Both are raw Provider, so
     * swapping them compiles and fails only at the casts inside injectMembers.
     */
    public CampaignActivity_MembersInjector(javax.inject.Provider localUserDataSourceProvider, javax.inject.Provider viewModelFactoryProvider) {
        this.localUserDataSourceProvider = localUserDataSourceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider localUserDataSourceProvider, javax.inject.Provider viewModelFactoryProvider) {
        return new CampaignActivity_MembersInjector(localUserDataSourceProvider, viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(CampaignActivity campaignActivity, CampaignViewModelFactory campaignViewModelFactory) {
        campaignActivity.viewModelFactory = campaignViewModelFactory;
    }

    public void injectMembers(Object object) {
        injectMembers((CampaignActivity) object);
    }

    public void injectMembers(CampaignActivity campaignActivity) {
        // The user data source is set through another injector's static method, so this class has
        // no setter of its own for that field.
        NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(campaignActivity, (LocalUserDataSource) this.localUserDataSourceProvider.get());
        injectViewModelFactory(campaignActivity, (CampaignViewModelFactory) this.viewModelFactoryProvider.get());
    }
}
