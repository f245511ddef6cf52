/*
 * Builds InAppMessageNavigator objects for Dagger from three providers: the skip service, the
 * in-app message fetcher and the config fetcher. get() reads one value from each provider in that
 * order and passes them to newInstance, which constructs a new navigator per call. create() only
 * wraps the providers, and nothing is resolved until get() runs.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages;
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InAppMessageNavigator_Factory implements Factory<InAppMessageNavigator> {
  private final Provider<SkipInAppMessageService> skipServiceProvider;

  private final Provider<FetchInAppMessages> messagesProvider;

  private final Provider<FetchBuzzBoosterConfig> configProvider;

  public InAppMessageNavigator_Factory(
      Provider<SkipInAppMessageService> skipServiceProvider,
      Provider<FetchInAppMessages> messagesProvider,
      Provider<FetchBuzzBoosterConfig> configProvider) {
    this.skipServiceProvider = skipServiceProvider;
    this.messagesProvider = messagesProvider;
    this.configProvider = configProvider;
  }

  @Override
  public InAppMessageNavigator get() {
    return newInstance(skipServiceProvider.get(), messagesProvider.get(), configProvider.get());
  }

  public static InAppMessageNavigator_Factory create(
      Provider<SkipInAppMessageService> skipServiceProvider,
      Provider<FetchInAppMessages> messagesProvider,
      Provider<FetchBuzzBoosterConfig> configProvider) {
    return new InAppMessageNavigator_Factory(skipServiceProvider, messagesProvider, configProvider);
  }

  /**
   * Constructs a navigator directly from already-resolved dependencies. get() also goes through
   * here, so construction happens in one place.
   */
  public static InAppMessageNavigator newInstance(SkipInAppMessageService skipService,
      FetchInAppMessages messages, FetchBuzzBoosterConfig config) {
    return new InAppMessageNavigator(skipService, messages, config);
  }
}
