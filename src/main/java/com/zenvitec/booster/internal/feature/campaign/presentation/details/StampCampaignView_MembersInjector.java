/*
 * Supplies a StampCampaignView's imageLoader field for Dagger. Each typed injectMembers call takes
 * one ImageLoader from the provider and stores it through the static injectImageLoader, replacing
 * any loader set before.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class StampCampaignView_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider imageLoaderProvider;

    public StampCampaignView_MembersInjector(javax.inject.Provider imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider imageLoaderProvider) {
        return new StampCampaignView_MembersInjector(imageLoaderProvider);
    }

    public static void injectImageLoader(StampCampaignView stampCampaignView, ImageLoader imageLoader) {
        stampCampaignView.imageLoader = imageLoader;
    }

    public void injectMembers(Object object) {
        // An argument that is not a StampCampaignView throws ClassCastException at this cast.
        injectMembers((StampCampaignView) object);
    }

    public void injectMembers(StampCampaignView stampCampaignView) {
        injectImageLoader(stampCampaignView, (ImageLoader) this.imageLoaderProvider.get());
    }
}
