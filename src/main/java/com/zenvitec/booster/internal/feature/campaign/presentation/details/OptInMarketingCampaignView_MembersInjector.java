package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Fills imageLoader on an existing opt-in marketing view. Each injection asks the provider again.
 */
public final class OptInMarketingCampaignView_MembersInjector implements Lb.a_2 {
    private final xd.a_2 imageLoaderProvider;

    public OptInMarketingCampaignView_MembersInjector(xd.a_2 imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static Lb.a_2 create(xd.a_2 imageLoaderProvider) {
        return new OptInMarketingCampaignView_MembersInjector(imageLoaderProvider);
    }

    public static void injectImageLoader(OptInMarketingCampaignView optInMarketingCampaignView, ImageLoader imageLoader) {
        optInMarketingCampaignView.imageLoader = imageLoader;
    }

    /**
     * Anything but an OptInMarketingCampaignView throws ClassCastException at this cast.
     */
    public void injectMembers(Object object) {
        injectMembers((OptInMarketingCampaignView) object);
    }

    public void injectMembers(OptInMarketingCampaignView optInMarketingCampaignView) {
        injectImageLoader(optInMarketingCampaignView, (ImageLoader) this.imageLoaderProvider.get());
    }
}
