package com.zenvitec.selberen.benefit.core.article.data.repository;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.core.article.data.source.ArticleDataSource;

import provider.DaggerProvider;

/**
 * Each get() builds a new ArticleRepositoryImpl over the data source.
 */
public final class ArticleRepositoryImpl_Factory implements DaggerFactory<ArticleRepositoryImpl> {
  private final DaggerProvider<ArticleDataSource> dataSourceProvider;

  public ArticleRepositoryImpl_Factory(DaggerProvider<ArticleDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ArticleRepositoryImpl get() {
    // The data source is fetched on each call, not at factory construction.
    return newInstance(dataSourceProvider.get());
  }

  public static ArticleRepositoryImpl_Factory create(
      DaggerProvider<ArticleDataSource> dataSourceProvider) {
    return new ArticleRepositoryImpl_Factory(dataSourceProvider);
  }

  public static ArticleRepositoryImpl newInstance(ArticleDataSource dataSource) {
    return new ArticleRepositoryImpl(dataSource);
  }
}
