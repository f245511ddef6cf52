/*
 * Injects an ImageLoader into a CalendarCell's imageLoader field. injectMembers reads
 * imageLoaderProvider once per call and hands the assignment to the static injectImageLoader, so
 * injecting again replaces the earlier loader.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

public final class CalendarCell_MembersInjector implements dagger.MembersInjector {
    private final javax.inject.Provider imageLoaderProvider;

    public CalendarCell_MembersInjector(javax.inject.Provider imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static dagger.MembersInjector create(javax.inject.Provider imageLoaderProvider) {
        return new CalendarCell_MembersInjector(imageLoaderProvider);
    }

    public static void injectImageLoader(CalendarCell calendarCell, ImageLoader imageLoader) {
        calendarCell.imageLoader = imageLoader;
    }

    public void injectMembers(Object object) {
        // An argument that is not a CalendarCell fails this cast with ClassCastException.
        injectMembers((CalendarCell) object);
    }

    public void injectMembers(CalendarCell calendarCell) {
        injectImageLoader(calendarCell, (ImageLoader) this.imageLoaderProvider.get());
    }
}
