/*
 * Injects an ImageLoader into an OptInMarketingCampaignView through Dagger. The typed
 * injectMembers reads imageLoaderProvider once and writes the result with injectImageLoader, the
 * static setter that other code can also use to assign the field directly.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class OptInMarketingCampaignView_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider imageLoaderProvider;

    public OptInMarketingCampaignView_MembersInjector(javax.inject.Provider imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider imageLoaderProvider) {
        return new OptInMarketingCampaignView_MembersInjector(imageLoaderProvider);
    }

    public static void injectImageLoader(OptInMarketingCampaignView optInMarketingCampaignView, ImageLoader imageLoader) {
        optInMarketingCampaignView.imageLoader = imageLoader;
    }

    public void injectMembers(Object object) {
        // Anything that is not an OptInMarketingCampaignView fails this cast with
        // ClassCastException before the provider is read.
        injectMembers((OptInMarketingCampaignView) object);
    }

    public void injectMembers(OptInMarketingCampaignView optInMarketingCampaignView) {
        injectImageLoader(optInMarketingCampaignView, (ImageLoader) this.imageLoaderProvider.get());
    }
}
