/*
 * Fills three use-case fields of an existing ExternalAuthProviderTickerManager: one loads the
 * current provider, and the other two increment and load an ad click count. The providers are kept
 * in final fields, set once by the constructor or create, and every injectMembers call asks each
 * of them again before writing the fields through public static setters. Those setters assign the
 * fields directly, so the fields must stay reachable from this package, and each setter can be
 * called alone to set one field.
 */
package com.zenvitec.selberen.benefit.extauth.provider;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.selberen.benefit.extauth.domain.usecase.IncrementExternalAuthAdClickCountUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthAdClickCountUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;

public final class ExternalAuthProviderTickerManager_MembersInjector implements MembersInjector<ExternalAuthProviderTickerManager> {
  private final Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider;

  private final Provider<IncrementExternalAuthAdClickCountUseCase> incrementAdClickCountUseCaseProvider;

  private final Provider<LoadExternalAuthAdClickCountUseCase> loadAdClickCountUseCaseProvider;

  /**
   * Stores the three providers unchecked; a null provider shows up as a NullPointerException only
   * during injectMembers.
   */
  public ExternalAuthProviderTickerManager_MembersInjector(
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<IncrementExternalAuthAdClickCountUseCase> incrementAdClickCountUseCaseProvider,
      Provider<LoadExternalAuthAdClickCountUseCase> loadAdClickCountUseCaseProvider) {
    this.loadCurrentProviderUseCaseProvider = loadCurrentProviderUseCaseProvider;
    this.incrementAdClickCountUseCaseProvider = incrementAdClickCountUseCaseProvider;
    this.loadAdClickCountUseCaseProvider = loadAdClickCountUseCaseProvider;
  }

  public static MembersInjector<ExternalAuthProviderTickerManager> create(
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<IncrementExternalAuthAdClickCountUseCase> incrementAdClickCountUseCaseProvider,
      Provider<LoadExternalAuthAdClickCountUseCase> loadAdClickCountUseCaseProvider) {
    return new ExternalAuthProviderTickerManager_MembersInjector(loadCurrentProviderUseCaseProvider, incrementAdClickCountUseCaseProvider, loadAdClickCountUseCaseProvider);
  }

  /**
   * Fields are written in the order current provider, increment, then load count, each right after
   * its own provider's get. A throw partway leaves the earlier fields set and the later ones
   * untouched.
   */
  @Override
  public void injectMembers(ExternalAuthProviderTickerManager instance) {
    injectLoadExternalAuthCurrentProviderUseCase(instance, loadCurrentProviderUseCaseProvider.get());
    injectIncrementExternalAuthAdClickCountUseCase(instance, incrementAdClickCountUseCaseProvider.get());
    injectLoadExternalAuthAdClickCountUseCase(instance, loadAdClickCountUseCaseProvider.get());
  }

  /**
   * The setters are declared in a different order than injectMembers uses them; only the order of
   * the calls in injectMembers decides the write order.
   */
  public static void injectIncrementExternalAuthAdClickCountUseCase(
      ExternalAuthProviderTickerManager instance,
      IncrementExternalAuthAdClickCountUseCase incrementExternalAuthAdClickCountUseCase) {
    instance.incrementExternalAuthAdClickCountUseCase = incrementExternalAuthAdClickCountUseCase;
  }

  public static void injectLoadExternalAuthAdClickCountUseCase(
      ExternalAuthProviderTickerManager instance,
      LoadExternalAuthAdClickCountUseCase loadExternalAuthAdClickCountUseCase) {
    instance.loadExternalAuthAdClickCountUseCase = loadExternalAuthAdClickCountUseCase;
  }

  public static void injectLoadExternalAuthCurrentProviderUseCase(
      ExternalAuthProviderTickerManager instance,
      LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase) {
    instance.loadExternalAuthCurrentProviderUseCase = loadExternalAuthCurrentProviderUseCase;
  }
}
