/*
 * Dagger members injector that fills a ReferralActivity's injected fields from two providers. The
 * user data source is set through the notification entry activity's injector helper, and the view
 * model factory is assigned by this class's own static method.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.referral;

import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity_MembersInjector;
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource;

public final class ReferralActivity_MembersInjector implements dagger.MembersInjector<ReferralActivity> {
  private final javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider;

  private final javax.inject.Provider<ReferralViewModelFactory> viewModelFactoryProvider;

  public ReferralActivity_MembersInjector(javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider,
      javax.inject.Provider<ReferralViewModelFactory> viewModelFactoryProvider) {
    this.localUserDataSourceProvider = localUserDataSourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static dagger.MembersInjector<ReferralActivity> create(
      javax.inject.Provider<LocalUserDataSource> localUserDataSourceProvider,
      javax.inject.Provider<ReferralViewModelFactory> viewModelFactoryProvider) {
    return new ReferralActivity_MembersInjector(localUserDataSourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReferralActivity instance) {
    // Each call asks both providers again, so whether the same objects are reused depends on their
    // bindings.
    NotificationEntryActivity_MembersInjector.injectLocalUserDataSource(instance, localUserDataSourceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the assignment can run without an injector instance. It writes the field directly,
   * so the field must be non-private and visible in this package.
   */
  public static void injectViewModelFactory(ReferralActivity instance,
      ReferralViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
