/*
 * Creates FetchArticleUseCase from an ArticleRepository. It implements DaggerFactory instead of
 * Dagger's own Factory. get() reads the repository from a DaggerProvider and newInstance calls the
 * constructor.
 */
package com.zenvitec.selberen.benefit.core.article.domain.usecase;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.core.article.domain.repository.ArticleRepository;

import provider.DaggerProvider;

public final class FetchArticleUseCase_Factory implements DaggerFactory<FetchArticleUseCase> {
  private final DaggerProvider<ArticleRepository> repositoryProvider;

  public FetchArticleUseCase_Factory(DaggerProvider<ArticleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchArticleUseCase get() {
    // The provider is queried on every call, and each get() returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static FetchArticleUseCase_Factory create(
      DaggerProvider<ArticleRepository> repositoryProvider) {
    return new FetchArticleUseCase_Factory(repositoryProvider);
  }

  public static FetchArticleUseCase newInstance(ArticleRepository repository) {
    return new FetchArticleUseCase(repository);
  }
}
