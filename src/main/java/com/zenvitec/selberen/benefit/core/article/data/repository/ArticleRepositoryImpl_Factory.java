/*
 * Creates ArticleRepositoryImpl for Dagger. On each get() it resolves an ArticleDataSource from
 * the provider and passes it to the constructor via newInstance.
 */
package com.zenvitec.selberen.benefit.core.article.data.repository;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.core.article.data.source.ArticleDataSource;

import javax.inject.Provider;

public final class ArticleRepositoryImpl_Factory implements Factory<ArticleRepositoryImpl> {
  private final Provider<ArticleDataSource> dataSourceProvider;

  public ArticleRepositoryImpl_Factory(Provider<ArticleDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ArticleRepositoryImpl get() {
    // The data source is fetched anew on each call, so any sharing depends on the provider's
    // binding, not on this class.
    return newInstance(dataSourceProvider.get());
  }

  public static ArticleRepositoryImpl_Factory create(
      Provider<ArticleDataSource> dataSourceProvider) {
    return new ArticleRepositoryImpl_Factory(dataSourceProvider);
  }

  public static ArticleRepositoryImpl newInstance(ArticleDataSource dataSource) {
    return new ArticleRepositoryImpl(dataSource);
  }
}
