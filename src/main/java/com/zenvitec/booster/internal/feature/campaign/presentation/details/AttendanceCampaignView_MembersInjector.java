/*
 * Fills the imageLoader field of an AttendanceCampaignView for Dagger. Each injectMembers call
 * takes one ImageLoader from the provider and assigns it through the static injectImageLoader,
 * which other code can also call to set the field directly.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class AttendanceCampaignView_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider imageLoaderProvider;

    public AttendanceCampaignView_MembersInjector(javax.inject.Provider imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider imageLoaderProvider) {
        return new AttendanceCampaignView_MembersInjector(imageLoaderProvider);
    }

    public static void injectImageLoader(AttendanceCampaignView attendanceCampaignView, ImageLoader imageLoader) {
        attendanceCampaignView.imageLoader = imageLoader;
    }

    public void injectMembers(Object object) {
        // Passing any object that is not an AttendanceCampaignView throws ClassCastException here.
        injectMembers((AttendanceCampaignView) object);
    }

    public void injectMembers(AttendanceCampaignView attendanceCampaignView) {
        injectImageLoader(attendanceCampaignView, (ImageLoader) this.imageLoaderProvider.get());
    }
}
