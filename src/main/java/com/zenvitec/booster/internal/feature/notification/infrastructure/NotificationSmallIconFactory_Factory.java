/*
 * Supplies NotificationSmallIconFactory objects built from an Android Context: create stores the
 * Context provider, and each get call reads it and constructs a new instance through newInstance.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class NotificationSmallIconFactory_Factory implements Factory<NotificationSmallIconFactory> {
    private final Provider<Context> contextProvider;

    public NotificationSmallIconFactory_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static NotificationSmallIconFactory_Factory create(Provider<Context> contextProvider) {
        return new NotificationSmallIconFactory_Factory(contextProvider);
    }

    /**
     * Lets callers that already hold a Context build the object without going through a provider.
     */
    public static NotificationSmallIconFactory newInstance(Context context) {
        return new NotificationSmallIconFactory(context);
    }

    @Override // javax.inject.Provider
    public NotificationSmallIconFactory get() {
        return newInstance((Context) this.contextProvider.get());
    }
}
