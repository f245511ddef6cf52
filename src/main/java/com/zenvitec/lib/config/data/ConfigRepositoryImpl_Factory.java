/*
 * Assembles a ConfigRepositoryImpl from a remote data source, a local data source and a metadata
 * source, each taken from its own Provider when get() runs. Every call to get() builds a new
 * repository. newInstance lets callers pass the three parts in directly.
 */
package com.zenvitec.lib.config.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepositoryImpl_Factory implements Factory {
  private final Provider configRemoteDataSourceProvider;

  private final Provider configLocalDataSourceProvider;

  private final Provider configMetadataSourceProvider;

  public ConfigRepositoryImpl_Factory(
      Provider configRemoteDataSourceProvider,
      Provider configLocalDataSourceProvider,
      Provider configMetadataSourceProvider) {
    this.configRemoteDataSourceProvider = configRemoteDataSourceProvider;
    this.configLocalDataSourceProvider = configLocalDataSourceProvider;
    this.configMetadataSourceProvider = configMetadataSourceProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    return newInstance((ConfigDataSource) configRemoteDataSourceProvider.get(), (ConfigDataSource) configLocalDataSourceProvider.get(), (ConfigMetadataSource) configMetadataSourceProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(
      Provider configRemoteDataSourceProvider,
      Provider configLocalDataSourceProvider,
      Provider configMetadataSourceProvider) {
    return new ConfigRepositoryImpl_Factory(configRemoteDataSourceProvider, configLocalDataSourceProvider, configMetadataSourceProvider);
  }

  /**
   * Both data sources share the ConfigDataSource type, so the compiler cannot catch them being
   * swapped. The remote source must come first and the local source second, matching the
   * constructor's order.
   */
  public static ConfigRepositoryImpl newInstance(ConfigDataSource configRemoteDataSource,
      ConfigDataSource configLocalDataSource, ConfigMetadataSource configMetadataSource) {
    return new ConfigRepositoryImpl(configRemoteDataSource, configLocalDataSource, configMetadataSource);
  }
}
