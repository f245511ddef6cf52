package com.zenvitec.booster.internal.feature.campaign.presentation.details;

import com.zenvitec.booster.internal.library.imageloader.ImageLoader;

/**
 * Fills imageLoader on an existing calendar cell. The provider is asked once per cell injected.
 */
public final class CalendarCell_MembersInjector implements Lb.a_2 {
    private final xd.a_2 imageLoaderProvider;

    public CalendarCell_MembersInjector(xd.a_2 imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static Lb.a_2 create(xd.a_2 imageLoaderProvider) {
        return new CalendarCell_MembersInjector(imageLoaderProvider);
    }

    public static void injectImageLoader(CalendarCell calendarCell, ImageLoader imageLoader) {
        calendarCell.imageLoader = imageLoader;
    }

    /**
     * A non-CalendarCell argument throws ClassCastException.
     */
    public void injectMembers(Object object) {
        injectMembers((CalendarCell) object);
    }

    public void injectMembers(CalendarCell calendarCell) {
        injectImageLoader(calendarCell, (ImageLoader) this.imageLoaderProvider.get());
    }
}
