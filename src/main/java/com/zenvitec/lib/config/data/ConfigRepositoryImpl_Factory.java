package com.zenvitec.lib.config.data;

import Mb.b_2;

import xd.a_2;

public final class ConfigRepositoryImpl_Factory implements b_2 {
  private final a_2 configRemoteDataSourceProvider;

  private final a_2 configLocalDataSourceProvider;

  private final a_2 configMetadataSourceProvider;

  public ConfigRepositoryImpl_Factory(
      a_2 configRemoteDataSourceProvider,
      a_2 configLocalDataSourceProvider,
      a_2 configMetadataSourceProvider) {
    this.configRemoteDataSourceProvider = configRemoteDataSourceProvider;
    this.configLocalDataSourceProvider = configLocalDataSourceProvider;
    this.configMetadataSourceProvider = configMetadataSourceProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // The remote and local sources share the type ConfigDataSource, so swapping these two
    // arguments still compiles but swaps their roles.
    return newInstance((ConfigDataSource) configRemoteDataSourceProvider.get(), (ConfigDataSource) configLocalDataSourceProvider.get(), (ConfigMetadataSource) configMetadataSourceProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(
      a_2 configRemoteDataSourceProvider,
      a_2 configLocalDataSourceProvider,
      a_2 configMetadataSourceProvider) {
    return new ConfigRepositoryImpl_Factory(configRemoteDataSourceProvider, configLocalDataSourceProvider, configMetadataSourceProvider);
  }

  /**
   * The first argument is the remote source and the second is the local one; both are
   * ConfigDataSource.
   */
  public static ConfigRepositoryImpl newInstance(ConfigDataSource configRemoteDataSource,
      ConfigDataSource configLocalDataSource, ConfigMetadataSource configMetadataSource) {
    return new ConfigRepositoryImpl(configRemoteDataSource, configLocalDataSource, configMetadataSource);
  }
}
