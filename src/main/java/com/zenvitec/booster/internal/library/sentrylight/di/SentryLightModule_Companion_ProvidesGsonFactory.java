/*
 * Supplies Gson by delegating to SentryLightModule.Companion.providesGson and rejecting a null
 * result; one shared factory object is handed out through a nested holder class.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class SentryLightModule_Companion_ProvidesGsonFactory implements Factory {
  @Override
  public Gson get() {
    // Calls the module method on every get(); any caching comes only from the DoubleCheck wrapper
    // in the component.
    return providesGson();
  }

  public static SentryLightModule_Companion_ProvidesGsonFactory create() {
    return InstanceHolder.instance();
  }

  public static Gson providesGson() {
    Gson gson = SentryLightModule.Companion.providesGson();
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  public static final class InstanceHolder {
    private static final SentryLightModule_Companion_ProvidesGsonFactory INSTANCE = new SentryLightModule_Companion_ProvidesGsonFactory();

    public static SentryLightModule_Companion_ProvidesGsonFactory instance() {
      return INSTANCE;
    }
  }
}
