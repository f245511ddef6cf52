/*
 * Provides SettingsGetNotificationCountUseCase objects through one shared factory: create()
 * returns the single instance kept in InstanceHolder, and get() delegates to newInstance(), so
 * every request builds a fresh use case with its no-argument constructor.
 */
package com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.inquiry;

import dagger.internal.Factory;

public final class SettingsGetNotificationCountUseCase_Factory implements Factory<SettingsGetNotificationCountUseCase> {
    @Override
    public SettingsGetNotificationCountUseCase get() {
        return newInstance();
    }

    public static SettingsGetNotificationCountUseCase_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static SettingsGetNotificationCountUseCase newInstance() {
        return new SettingsGetNotificationCountUseCase();
    }

    /**
     * INSTANCE is built once, when the JVM first initializes InstanceHolder.
     */
    public static final class InstanceHolder {
        private static final SettingsGetNotificationCountUseCase_Factory INSTANCE = new SettingsGetNotificationCountUseCase_Factory();

        public static SettingsGetNotificationCountUseCase_Factory getInstance() {
            return INSTANCE;
        }
    }
}
