/*
 * Supplies NotificationRenderer objects, which need both an Android Context and a
 * NotificationSmallIconFactory. The two providers are kept as final fields, and get draws one
 * value from each to build a new renderer.
 */
package com.zenvitec.booster.internal.feature.notification.presentation;

import dagger.internal.Factory;

import android.content.Context;

import com.zenvitec.booster.internal.feature.notification.infrastructure.NotificationSmallIconFactory;

import javax.inject.Provider;

public final class NotificationRenderer_Factory implements Factory<NotificationRenderer> {
    private final Provider<Context> contextProvider;
    /**
     * Queried on every get with no caching here, so whether renderers share an icon factory
     * depends only on what this provider returns.
     */
    private final Provider<NotificationSmallIconFactory> smallIconFactoryProvider;

    public NotificationRenderer_Factory(Provider<Context> contextProvider, Provider<NotificationSmallIconFactory> smallIconFactoryProvider) {
        this.contextProvider = contextProvider;
        this.smallIconFactoryProvider = smallIconFactoryProvider;
    }

    public static NotificationRenderer_Factory create(Provider<Context> contextProvider, Provider<NotificationSmallIconFactory> smallIconFactoryProvider) {
        return new NotificationRenderer_Factory(contextProvider, smallIconFactoryProvider);
    }

    public static NotificationRenderer newInstance(Context context, NotificationSmallIconFactory notificationSmallIconFactory) {
        return new NotificationRenderer(context, notificationSmallIconFactory);
    }

    @Override // javax.inject.Provider
    public NotificationRenderer get() {
        // The Context is fetched before the icon factory because Java evaluates arguments left to
        // right.
        return newInstance((Context) this.contextProvider.get(), (NotificationSmallIconFactory) this.smallIconFactoryProvider.get());
    }
}
