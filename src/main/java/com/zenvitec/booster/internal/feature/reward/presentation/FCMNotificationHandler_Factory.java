package com.zenvitec.booster.internal.feature.reward.presentation;

import Mb.b_2;

import com.zenvitec.booster.internal.feature.notification.domain.DeleteFCMToken;
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer;
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken;
import com.zenvitec.booster.internal.library.android.ActivityNavigator;

public final class FCMNotificationHandler_Factory implements b_2 {
  private final xd.a_2 messageRendererProvider;

  private final xd.a_2 sendFCMTokenProvider;

  private final xd.a_2 deleteFCMTokenProvider;

  private final xd.a_2 activityNavigatorProvider;

  public FCMNotificationHandler_Factory(xd.a_2 messageRendererProvider,
      xd.a_2 sendFCMTokenProvider,
      xd.a_2 deleteFCMTokenProvider,
      xd.a_2 activityNavigatorProvider) {
    this.messageRendererProvider = messageRendererProvider;
    this.sendFCMTokenProvider = sendFCMTokenProvider;
    this.deleteFCMTokenProvider = deleteFCMTokenProvider;
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  /**
   * Reads all four sources in constructor order on every call and returns a new handler. Two calls
   * give two handlers, each built from its own get() results.
   */
  @Override
  public FCMNotificationHandler get() {
    return newInstance((MessageRenderer) messageRendererProvider.get(), (SendFCMToken) sendFCMTokenProvider.get(), (DeleteFCMToken) deleteFCMTokenProvider.get(), (ActivityNavigator) activityNavigatorProvider.get());
  }

  public static FCMNotificationHandler_Factory create(
      xd.a_2 messageRendererProvider,
      xd.a_2 sendFCMTokenProvider,
      xd.a_2 deleteFCMTokenProvider,
      xd.a_2 activityNavigatorProvider) {
    return new FCMNotificationHandler_Factory(messageRendererProvider, sendFCMTokenProvider, deleteFCMTokenProvider, activityNavigatorProvider);
  }

  /**
   * Parameter order must match the casts in get(): renderer, send token, delete token, navigator.
   * All four types differ, so mixed-up sources fail at a cast.
   */
  public static FCMNotificationHandler newInstance(MessageRenderer messageRenderer,
      SendFCMToken sendFCMToken, DeleteFCMToken deleteFCMToken,
      ActivityNavigator activityNavigator) {
    return new FCMNotificationHandler(messageRenderer, sendFCMToken, deleteFCMToken, activityNavigator);
  }
}
