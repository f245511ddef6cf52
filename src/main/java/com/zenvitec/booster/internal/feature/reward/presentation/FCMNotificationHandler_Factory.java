/*
 * Builds FCMNotificationHandler instances from four stored providers: a message renderer, a token
 * sender, a token deleter and an activity navigator. create and the constructor only keep the
 * providers, and nothing is resolved until get(). get() reads each provider once per call, casts
 * the results and hands them to the static newInstance. newInstance forwards the four values
 * unchanged, in the same order, to the handler constructor, so code that already holds the
 * dependencies can call it without providers.
 */
package com.zenvitec.booster.internal.feature.reward.presentation;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.notification.domain.DeleteFCMToken;
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;

public final class FCMNotificationHandler_Factory implements Factory {
  private final javax.inject.Provider messageRendererProvider;

  private final javax.inject.Provider sendFCMTokenProvider;

  private final javax.inject.Provider deleteFCMTokenProvider;

  private final javax.inject.Provider activityNavigatorProvider;

  public FCMNotificationHandler_Factory(javax.inject.Provider messageRendererProvider,
      javax.inject.Provider sendFCMTokenProvider,
      javax.inject.Provider deleteFCMTokenProvider,
      javax.inject.Provider activityNavigatorProvider) {
    this.messageRendererProvider = messageRendererProvider;
    this.sendFCMTokenProvider = sendFCMTokenProvider;
    this.deleteFCMTokenProvider = deleteFCMTokenProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public FCMNotificationHandler get() {
    // Providers are read in field order, renderer first and navigator last. A wrong type from any
    // of them throws ClassCastException before the handler is built, and each call yields a
    // separate handler.
    return newInstance((MessageRenderer) messageRendererProvider.get(), (SendFCMToken) sendFCMTokenProvider.get(), (DeleteFCMToken) deleteFCMTokenProvider.get(), (ActivityNavigator) activityNavigatorProvider.get());
  }

  public static FCMNotificationHandler_Factory create(
      javax.inject.Provider messageRendererProvider,
      javax.inject.Provider sendFCMTokenProvider,
      javax.inject.Provider deleteFCMTokenProvider,
      javax.inject.Provider activityNavigatorProvider) {
    return new FCMNotificationHandler_Factory(messageRendererProvider, sendFCMTokenProvider, deleteFCMTokenProvider, activityNavigatorProvider);
  }

  public static FCMNotificationHandler newInstance(MessageRenderer messageRenderer,
      SendFCMToken sendFCMToken, DeleteFCMToken deleteFCMToken,
      ActivityNavigator activityNavigator) {
    return new FCMNotificationHandler(messageRenderer, sendFCMToken, deleteFCMToken, activityNavigator);
  }
}
