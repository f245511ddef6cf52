/*
 * Fills the injectable fields of an InAppMessageActivity after it has been constructed.
 * injectMembers reads one value from each of three providers and writes it into the activity. The
 * local user data source goes through NotificationEntryActivity_MembersInjector's static setter,
 * and the skip service and navigator go through this class's own static setters. The setters
 * assign the fields directly, so those fields cannot be private.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation;

import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService;
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppMessageActivity_MembersInjector implements MembersInjector<InAppMessageActivity> {
  private final Provider<LocalUserDataSource> localUserDataSourceProvider;

  private final Provider<SkipInAppMessageService> skipServiceProvider;

  private final Provider<ActivityNavigator> navigatorProvider;

  public InAppMessageActivity_MembersInjector(
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<SkipInAppMessageService> skipServiceProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.skipServiceProvider = skipServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(InAppMessageActivity instance) {
    // The user data source field is set through the notification-entry injector's setter, which
    // accepts an InAppMessageActivity. Renaming or moving that field means changing the other
    // injector, not this one.
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectSkipInAppMessageService(instance, skipServiceProvider.get());
    injectActivityNavigator(instance, navigatorProvider.get());
  }

  /**
   * Returns the injector only as the MembersInjector interface. The providers are stored here and
   * are not read until injectMembers runs.
   */
  public static MembersInjector<InAppMessageActivity> create(
      Provider<LocalUserDataSource> localUserDataSourceProvider,
      Provider<SkipInAppMessageService> skipServiceProvider,
      Provider<ActivityNavigator> navigatorProvider) {
    return new InAppMessageActivity_MembersInjector(localUserDataSourceProvider, skipServiceProvider, navigatorProvider);
  }

  public static void injectActivityNavigator(InAppMessageActivity instance,
      ActivityNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectSkipInAppMessageService(InAppMessageActivity instance,
      SkipInAppMessageService skipInAppMessageService) {
    instance.skipInAppMessageService = skipInAppMessageService;
  }
}
