/*
 * Fills the injected fields of an ExternalPointExchangeActivity from three providers held since
 * construction. injectMembers reads each provider once per call, in order: local user data source,
 * then user ID, then config fetcher. The user data source is set through
 * NotificationEntryActivity_MembersInjector's static helper, while the other two fields are
 * assigned directly by the static helpers below.
 */
package com.zenvitec.booster.internal.feature.externalpoint.presentation;

import dagger.MembersInjector;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.di.UserId;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

public final class ExternalPointExchangeActivity_MembersInjector implements
    MembersInjector {
  private final javax.inject.Provider localUserDataSourceProvider;

  private final javax.inject.Provider userIdProvider;

  private final javax.inject.Provider fetchBuzzBoosterConfigProvider;

  public ExternalPointExchangeActivity_MembersInjector(
      javax.inject.Provider localUserDataSourceProvider,
      javax.inject.Provider userIdProvider,
      javax.inject.Provider fetchBuzzBoosterConfigProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.userIdProvider = userIdProvider;
    this.fetchBuzzBoosterConfigProvider = fetchBuzzBoosterConfigProvider;
  }

  public void injectMembers(Object instance) {
    // Bridges the untyped MembersInjector call; passing anything but an
    // ExternalPointExchangeActivity throws ClassCastException.
    injectMembers((ExternalPointExchangeActivity) instance);
  }

  public void injectMembers(ExternalPointExchangeActivity instance) {
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, (LocalUserDataSource) localUserDataSourceProvider.get());
    // The String from userIdProvider goes into the activity's userId field, and a null from the
    // provider is stored unchanged.
    injectUserId(instance, (String) userIdProvider.get());
    injectFetchBuzzBoosterConfig(instance, (FetchBuzzBoosterConfig) fetchBuzzBoosterConfigProvider.get());
  }

  public static MembersInjector create(
      javax.inject.Provider localUserDataSourceProvider,
      javax.inject.Provider userIdProvider,
      javax.inject.Provider fetchBuzzBoosterConfigProvider) {
    return new ExternalPointExchangeActivity_MembersInjector(localUserDataSourceProvider, userIdProvider, fetchBuzzBoosterConfigProvider);
  }

  public static void injectFetchBuzzBoosterConfig(ExternalPointExchangeActivity instance,
      FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
    instance.fetchBuzzBoosterConfig = fetchBuzzBoosterConfig;
  }

  /**
   * The UserId qualifier ties this String to the user ID binding rather than to any other String.
   */
  @UserId
  public static void injectUserId(ExternalPointExchangeActivity instance, String userId) {
    instance.userId = userId;
  }
}
