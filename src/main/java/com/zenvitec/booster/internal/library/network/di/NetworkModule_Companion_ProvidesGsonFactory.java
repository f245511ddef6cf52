/*
 * Hands out the Gson instance built by NetworkModule.Companion.providesGson. With no inputs,
 * create() returns one shared factory from InstanceHolder, and each get() calls the module method
 * again.
 */
package com.zenvitec.booster.internal.library.network.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.google.gson.Gson;

public final class NetworkModule_Companion_ProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static NetworkModule_Companion_ProvidesGsonFactory create() {
    return InstanceHolder.getInstance();
  }

  public static Gson providesGson() {
    Gson gson = NetworkModule.Companion.providesGson();
    // A null Gson fails here instead of being injected into the Retrofit factory or other
    // consumers.
    Preconditions.checkNotNullFromProvides(gson);
    return gson;
  }

  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvidesGsonFactory INSTANCE = new NetworkModule_Companion_ProvidesGsonFactory();

    public static NetworkModule_Companion_ProvidesGsonFactory getInstance() {
      return INSTANCE;
    }
  }
}
