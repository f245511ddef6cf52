/*
 * Fills the injectable fields of an ArticlesLoader that has already been constructed, rather than
 * creating one. injectMembers takes one value from each of three DaggerProvider instances and
 * routes each through a static setter that writes the field directly, so those fields must be
 * visible from this package. The static setters can also be called on their own to set a single
 * dependency, for example in a test.
 */
package com.zenvitec.selberen.benefit.core.article;

import injector.DaggerMembersInjector;

import com.zenvitec.selberen.benefit.core.article.domain.usecase.FetchArticleUseCase;
import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository;
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import provider.DaggerProvider;

public final class ArticlesLoader_MembersInjector implements DaggerMembersInjector<ArticlesLoader> {
  private final DaggerProvider<SelbeRenSessionRepository> sessionRepositoryProvider;

  private final DaggerProvider<FetchArticleUseCase> fetchArticleUseCaseProvider;

  private final DaggerProvider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider;

  public ArticlesLoader_MembersInjector(
      DaggerProvider<SelbeRenSessionRepository> sessionRepositoryProvider,
      DaggerProvider<FetchArticleUseCase> fetchArticleUseCaseProvider,
      DaggerProvider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.fetchArticleUseCaseProvider = fetchArticleUseCaseProvider;
    this.policyUseCaseProvider = policyUseCaseProvider;
  }

  public static DaggerMembersInjector<ArticlesLoader> create(
      DaggerProvider<SelbeRenSessionRepository> sessionRepositoryProvider,
      DaggerProvider<FetchArticleUseCase> fetchArticleUseCaseProvider,
      DaggerProvider<IsRestrictedByFamiliesPolicyUseCase> policyUseCaseProvider) {
    return new ArticlesLoader_MembersInjector(sessionRepositoryProvider, fetchArticleUseCaseProvider, policyUseCaseProvider);
  }

  @Override
  public void injectMembers(ArticlesLoader instance) {
    // Order matters only on failure. The session repository is assigned first, then the fetch use
    // case, then the policy use case. If a later provider's get() throws, the earlier fields stay
    // assigned and the remaining ones keep their previous values.
    injectSelbeRenSessionRepository(instance, sessionRepositoryProvider.get());
    injectFetchArticleUseCase(instance, fetchArticleUseCaseProvider.get());
    injectIsRestrictedByFamiliesPolicyUseCase(instance, policyUseCaseProvider.get());
  }

  public static void injectSelbeRenSessionRepository(ArticlesLoader instance,
      SelbeRenSessionRepository sessionRepository) {
    // This is a plain assignment with no null check, so passing null leaves the field null.
    instance.selbeRenSessionRepository = sessionRepository;
  }

  public static void injectFetchArticleUseCase(ArticlesLoader instance,
      FetchArticleUseCase fetchArticleUseCase) {
    instance.fetchArticleUseCase = fetchArticleUseCase;
  }

  public static void injectIsRestrictedByFamiliesPolicyUseCase(ArticlesLoader instance,
      IsRestrictedByFamiliesPolicyUseCase policyUseCase) {
    instance.isRestrictedByFamiliesPolicyUseCase = policyUseCase;
  }
}
