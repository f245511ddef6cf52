/*
 * Sets the imageLoader field on an AttendanceV2CampaignView when Dagger calls injectMembers. Each
 * call reads the provider once and writes the value through the static injectImageLoader,
 * overwriting whatever the field held before.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class AttendanceV2CampaignView_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider imageLoaderProvider;

    public AttendanceV2CampaignView_MembersInjector(javax.inject.Provider imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider imageLoaderProvider) {
        return new AttendanceV2CampaignView_MembersInjector(imageLoaderProvider);
    }

    public static void injectImageLoader(AttendanceV2CampaignView attendanceV2CampaignView, ImageLoader imageLoader) {
        attendanceV2CampaignView.imageLoader = imageLoader;
    }

    public void injectMembers(Object object) {
        // This untyped overload casts its argument, so any other type ends in ClassCastException
        // before the provider is read.
        injectMembers((AttendanceV2CampaignView) object);
    }

    public void injectMembers(AttendanceV2CampaignView attendanceV2CampaignView) {
        injectImageLoader(attendanceV2CampaignView, (ImageLoader) this.imageLoaderProvider.get());
    }
}
