/*
 * Fills the two load use-case fields of an existing ExternalAuthProviderManager, one for the
 * current provider and one for the account id, from stored javax.inject Providers. injectMembers
 * asks both providers again on each call and hands each result to a public static setter. Each
 * setter assigns its field directly, so those fields must stay non-private.
 */
package com.zenvitec.selberen.benefit.extauth.provider;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;

public final class ExternalAuthProviderManager_MembersInjector implements MembersInjector<ExternalAuthProviderManager> {
  private final Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider;

  private final Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider;

  /**
   * Stores the providers without null checks, so a null provider fails only when injectMembers
   * calls get on it.
   */
  public ExternalAuthProviderManager_MembersInjector(
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider) {
    this.loadCurrentProviderUseCaseProvider = loadCurrentProviderUseCaseProvider;
    this.loadAccountIdUseCaseProvider = loadAccountIdUseCaseProvider;
  }

  public static MembersInjector<ExternalAuthProviderManager> create(
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider) {
    return new ExternalAuthProviderManager_MembersInjector(loadCurrentProviderUseCaseProvider, loadAccountIdUseCaseProvider);
  }

  /**
   * The current-provider field is written before the account-id field, so if the second provider
   * throws, the first field is already set. A null instance fails with a NullPointerException at
   * the first write.
   */
  @Override
  public void injectMembers(ExternalAuthProviderManager instance) {
    injectLoadExternalAuthCurrentProviderUseCase(instance, loadCurrentProviderUseCaseProvider.get());
    injectLoadExternalAuthAccountIdUseCase(instance, loadAccountIdUseCaseProvider.get());
  }

  public static void injectLoadExternalAuthAccountIdUseCase(
      ExternalAuthProviderManager instance,
      LoadExternalAuthAccountIdUseCase loadExternalAuthAccountIdUseCase) {
    instance.loadExternalAuthAccountIdUseCase = loadExternalAuthAccountIdUseCase;
  }

  public static void injectLoadExternalAuthCurrentProviderUseCase(
      ExternalAuthProviderManager instance,
      LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase) {
    instance.loadExternalAuthCurrentProviderUseCase = loadExternalAuthCurrentProviderUseCase;
  }
}
