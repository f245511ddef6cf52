package com.zenvitec.booster.internal.library.sentrylight.di;

import internal.DaggerFactory;

import com.bumptech.glide.d_2;
import com.google.gson.Gson;

/**
 * This factory has no dependencies and no state, so one shared instance is handed out through
 * InstanceHolder.
 */
public final class SentryLightModule_Companion_ProvidesGsonFactory implements DaggerFactory {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static SentryLightModule_Companion_ProvidesGsonFactory create() {
    return InstanceHolder.instance();
  }

  public static Gson providesGson() {
    Gson gson = SentryLightModule.Companion.providesGson();
    d_2.b(gson);
    return gson;
  }

  /**
   * Java creates the holder class and its INSTANCE on the first create() call.
   */
  public static final class InstanceHolder {
    private static final SentryLightModule_Companion_ProvidesGsonFactory INSTANCE = new SentryLightModule_Companion_ProvidesGsonFactory();

    public static SentryLightModule_Companion_ProvidesGsonFactory instance() {
      return INSTANCE;
    }
  }
}
