/*
 * Exposes ConfigModule.provideConfigServiceApi as a Dagger Factory; each get asks the module anew,
 * and the static method lets callers skip the factory object, as the config component does.
 */
package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.config.api.ConfigServiceApi;

public final class ConfigModule_ProvideConfigServiceApiFactory implements Factory<ConfigServiceApi> {
  private final ConfigModule module;

  public ConfigModule_ProvideConfigServiceApiFactory(ConfigModule module) {
    this.module = module;
  }

  @Override
  public ConfigServiceApi get() {
    return provideConfigServiceApi(module);
  }

  public static ConfigModule_ProvideConfigServiceApiFactory create(ConfigModule module) {
    return new ConfigModule_ProvideConfigServiceApiFactory(module);
  }

  public static ConfigServiceApi provideConfigServiceApi(ConfigModule instance) {
    ConfigServiceApi api = instance.provideConfigServiceApi();
    // Rejects a null API from the module before anyone uses it.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
