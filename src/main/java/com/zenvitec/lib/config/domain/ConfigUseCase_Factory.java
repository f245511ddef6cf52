/*
 * Builds a ConfigUseCase around a ConfigRepository taken from the held provider; each get asks the
 * provider again and returns a new use case, so calls share a repository only if the provider
 * itself returns the same one.
 */
package com.zenvitec.lib.config.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigUseCase_Factory implements Factory<ConfigUseCase> {
  private final Provider<ConfigRepository> repositoryProvider;

  public ConfigUseCase_Factory(Provider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConfigUseCase_Factory create(Provider<ConfigRepository> repositoryProvider) {
    return new ConfigUseCase_Factory(repositoryProvider);
  }

  public static ConfigUseCase newInstance(ConfigRepository repository) {
    return new ConfigUseCase(repository);
  }
}
