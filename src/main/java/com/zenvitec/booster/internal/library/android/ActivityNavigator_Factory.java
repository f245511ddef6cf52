package com.zenvitec.booster.internal.library.android;

import factory.DaggerFactory;

import android.content.Context;

import provider.DaggerProvider;

/**
 * Builds a new ActivityNavigator around the Context that the provider returns at each get() call.
 */
public final class ActivityNavigator_Factory implements DaggerFactory<ActivityNavigator> {
  private final DaggerProvider<Context> contextProvider;

  public ActivityNavigator_Factory(DaggerProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityNavigator get() {
    return newInstance(contextProvider.get());
  }

  public static ActivityNavigator_Factory create(DaggerProvider<Context> contextProvider) {
    return new ActivityNavigator_Factory(contextProvider);
  }

  /**
   * Lets callers that already hold a Context build a navigator without going through the provider.
   */
  public static ActivityNavigator newInstance(Context context) {
    return new ActivityNavigator(context);
  }
}
