/*
 * Assigns an ImageLoader to a CampaignResultView's imageLoader field. The typed injectMembers
 * takes one value from the provider and writes it with the static injectImageLoader, which also
 * lets callers set the field without a provider.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class CampaignResultView_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider imageLoaderProvider;

    public CampaignResultView_MembersInjector(javax.inject.Provider imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider imageLoaderProvider) {
        return new CampaignResultView_MembersInjector(imageLoaderProvider);
    }

    public static void injectImageLoader(CampaignResultView campaignResultView, ImageLoader imageLoader) {
        campaignResultView.imageLoader = imageLoader;
    }

    public void injectMembers(Object object) {
        // Objects of any other type fail this cast with ClassCastException.
        injectMembers((CampaignResultView) object);
    }

    public void injectMembers(CampaignResultView campaignResultView) {
        injectImageLoader(campaignResultView, (ImageLoader) this.imageLoaderProvider.get());
    }
}
