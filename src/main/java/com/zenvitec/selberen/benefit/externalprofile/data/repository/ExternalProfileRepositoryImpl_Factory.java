package com.zenvitec.selberen.benefit.externalprofile.data.repository;

import Mb.b_2;

import com.zenvitec.selberen.benefit.externalprofile.data.source.ExternalProfileDataSource;

import xd.a_2;

/**
 * Keeps no instance between calls. Each get() asks the stored provider for a datasource and wraps
 * it in a new repository.
 */
public final class ExternalProfileRepositoryImpl_Factory implements b_2<ExternalProfileRepositoryImpl> {
  private final a_2<ExternalProfileDataSource> provider;

  public ExternalProfileRepositoryImpl_Factory(a_2<ExternalProfileDataSource> provider) {
    this.provider = provider;
  }

  @Override
  public ExternalProfileRepositoryImpl get() {
    return newInstance(provider.get());
  }

  public static ExternalProfileRepositoryImpl_Factory create(
      a_2<ExternalProfileDataSource> provider) {
    return new ExternalProfileRepositoryImpl_Factory(provider);
  }

  /**
   * Builds a repository from a datasource already in hand, without going through the stored
   * provider.
   */
  public static ExternalProfileRepositoryImpl newInstance(ExternalProfileDataSource dataSource) {
    return new ExternalProfileRepositoryImpl(dataSource);
  }
}
