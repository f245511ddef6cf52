/*
 * Builds the config dependency graph. The Builder must receive a ConfigModule before build, and
 * the resulting component fills a RemoteConfig's use case. Each inject call creates a fresh chain
 * of local data source, remote data source, repository and use case from the module's providers,
 * with a new memory metadata source, so nothing is cached across injections.
 */
package com.zenvitec.lib.config.domain;

import dagger.internal.Preconditions;
import com.zenvitec.lib.config.RemoteConfig;
import com.zenvitec.lib.config.RemoteConfig_MembersInjector;
import com.zenvitec.lib.config.data.ConfigLocalDataSource;
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource;
import com.zenvitec.lib.config.data.ConfigRemoteDataSource;
import com.zenvitec.lib.config.data.ConfigRepositoryImpl;

import java.util.Objects;

public final class DaggerConfigComponent {
  private DaggerConfigComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ConfigModule configModule;

    private Builder() {
    }

    public Builder configModule(ConfigModule configModule) {
      // Null is refused right away; a module that was never set is caught later by build.
      Objects.requireNonNull(configModule);
      this.configModule = configModule;
      return this;
    }

    public ConfigComponent build() {
      // Throws if configModule was never supplied, since every provider call below reads it.
      Preconditions.checkBuilderRequirement(configModule, ConfigModule.class);
      return new ConfigComponentImpl(configModule);
    }
  }

  public static final class ConfigComponentImpl implements ConfigComponent {
    private final ConfigComponentImpl configComponentImpl = this;

    private final ConfigModule configModule;

    private ConfigComponentImpl(ConfigModule configModule) {
      this.configModule = configModule;
    }

    private ConfigLocalDataSource configLocalDataSource() {
      return new ConfigLocalDataSource(ConfigModule_ProvideSharedPrefsFactory.provideSharedPrefs(configModule));
    }

    private ConfigRemoteDataSource configRemoteDataSource() {
      return new ConfigRemoteDataSource(ConfigModule_ProvideConfigServiceApiFactory.provideConfigServiceApi(configModule), ConfigModule_ProvideMainSchedulerFactory.provideMainScheduler(configModule), ConfigModule_ProvideConfigRequestFactory.provideConfigRequest(configModule), ConfigModule_ProvideMapperFactory.provideMapper(configModule));
    }

    private ConfigRepositoryImpl configRepositoryImpl() {
      // Arguments are positional: remote source first, local second, then a metadata memory source
      // created new for each repository.
      return new ConfigRepositoryImpl(configRemoteDataSource(), configLocalDataSource(), new ConfigMetadataMemorySource());
    }

    private ConfigUseCase configUseCase() {
      return new ConfigUseCase(configRepositoryImpl());
    }

    @Override
    public void inject(RemoteConfig remoteConfig) {
      injectRemoteConfig(remoteConfig);
    }

    private RemoteConfig injectRemoteConfig(RemoteConfig instance) {
      // The whole graph is built anew for this one injection and only the resulting use case is
      // stored in the RemoteConfig.
      RemoteConfig_MembersInjector.injectUseCase(instance, configUseCase());
      return instance;
    }
  }
}
