package com.zenvitec.lib.config.domain;

import factory.DaggerFactory;

import provider.DaggerProvider;

/**
 * Builds a fresh ConfigUseCase per get(), pulling the repository from the provider at that moment.
 */
public final class ConfigUseCase_Factory implements factory.DaggerFactory<ConfigUseCase> {
  private final DaggerProvider<ConfigRepository> repositoryProvider;

  public ConfigUseCase_Factory(DaggerProvider<ConfigRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConfigUseCase_Factory create(DaggerProvider<ConfigRepository> repositoryProvider) {
    return new ConfigUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets callers build the use case without a provider.
   */
  public static ConfigUseCase newInstance(ConfigRepository repository) {
    return new ConfigUseCase(repository);
  }
}
