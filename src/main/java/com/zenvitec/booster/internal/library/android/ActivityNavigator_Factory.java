/*
 * Creates ActivityNavigator objects for Dagger. Each get() fetches a Context from the provider and
 * passes it to the constructor via newInstance.
 */
package com.zenvitec.booster.internal.library.android;

import dagger.internal.Factory;

import android.content.Context;

import javax.inject.Provider;

public final class ActivityNavigator_Factory implements Factory<ActivityNavigator> {
  private final Provider<Context> contextProvider;

  public ActivityNavigator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityNavigator get() {
    return newInstance(contextProvider.get());
  }

  public static ActivityNavigator_Factory create(Provider<Context> contextProvider) {
    return new ActivityNavigator_Factory(contextProvider);
  }

  /**
   * Callers that already hold a Context can build a navigator here without going through a
   * provider.
   */
  public static ActivityNavigator newInstance(Context context) {
    return new ActivityNavigator(context);
  }
}
