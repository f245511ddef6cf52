package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

/**
 * Fills two fields of an activity that has already been created: the user data source and the view
 * model factory.
 */
public final class CampaignActivity_MembersInjector implements Lb.a_2 {
    private final xd.a_2 localUserDataSourceProvider;
    private final xd.a_2 viewModelFactoryProvider;

    public CampaignActivity_MembersInjector(xd.a_2 localUserDataSourceProvider, xd.a_2 viewModelFactoryProvider) {
        this.localUserDataSourceProvider = localUserDataSourceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static Lb.a_2 create(xd.a_2 localUserDataSourceProvider, xd.a_2 viewModelFactoryProvider) {
        return new CampaignActivity_MembersInjector(localUserDataSourceProvider, viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(CampaignActivity campaignActivity, CampaignViewModelFactory campaignViewModelFactory) {
        campaignActivity.viewModelFactory = campaignViewModelFactory;
    }

    public void injectMembers(Object object) {
        injectMembers((CampaignActivity) object);
    }

    public void injectMembers(CampaignActivity campaignActivity) {
        // The user data source is set through the notification entry activity's injector, which
        // accepts this activity. That inherited field is set before the activity's own field.
        NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(campaignActivity, (LocalUserDataSource) this.localUserDataSourceProvider.get());
        injectViewModelFactory(campaignActivity, (CampaignViewModelFactory) this.viewModelFactoryProvider.get());
    }
}
