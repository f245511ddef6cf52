/*
 * Fills the localUserDataSource field of an existing NotificationEntryActivity rather than
 * constructing one. create stores a provider, and injectMembers pulls one LocalUserDataSource from
 * it and writes it through the static injectLocalUserDataSource.
 */
package com.zenvitec.booster.internal.feature.notification.presentation;

import dagger.MembersInjector;

import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

import javax.inject.Provider;

public final class NotificationEntryActivity_MembersInjector implements MembersInjector<NotificationEntryActivity> {
    private final Provider<LocalUserDataSource> localUserDataSourceProvider;

    public NotificationEntryActivity_MembersInjector(Provider<LocalUserDataSource> localUserDataSourceProvider) {
        this.localUserDataSourceProvider = localUserDataSourceProvider;
    }

    public static MembersInjector<NotificationEntryActivity> create(Provider<LocalUserDataSource> localUserDataSourceProvider) {
        return new NotificationEntryActivity_MembersInjector(localUserDataSourceProvider);
    }

    /**
     * Writes the field directly, so the field must be visible from this package; any value already
     * set is overwritten.
     */
    public static void injectLocalUserDataSource(NotificationEntryActivity notificationEntryActivity, LocalUserDataSource localUserDataSource) {
        notificationEntryActivity.localUserDataSource = localUserDataSource;
    }

    /**
     * Must run before the activity reads localUserDataSource, or the activity sees whatever value
     * the field held before.
     */
    public void injectMembers(NotificationEntryActivity notificationEntryActivity) {
        injectLocalUserDataSource(notificationEntryActivity, (LocalUserDataSource) this.localUserDataSourceProvider.get());
    }
}
