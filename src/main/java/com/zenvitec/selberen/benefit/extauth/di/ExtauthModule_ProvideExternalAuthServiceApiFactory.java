/*
 * Supplies ExternalAuthServiceApi from the reset, cache and load session use cases. The component
 * uses it in two ways. As a provider, its get pulls one value from each of the three use-case
 * providers on every call. The component also calls the static method directly with use cases it
 * has just built. Both routes end in ExtauthModule.provideExternalAuthServiceApi with the
 * arguments in reset, cache, load order.
 */
package com.zenvitec.selberen.benefit.extauth.di;

import injection.DaggerFactory;

import com.bumptech.glide.d_2;
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;

import provider.DaggerProvider;

public final class ExtauthModule_ProvideExternalAuthServiceApiFactory implements DaggerFactory {
  /**
   * These are raw providers that get casts to their use-case types, so passing them to the
   * constructor in another order fails with ClassCastException on the first get.
   */
  private final DaggerProvider resetUseCaseProvider;

  private final DaggerProvider cacheUseCaseProvider;

  private final DaggerProvider loadUseCaseProvider;

  public ExtauthModule_ProvideExternalAuthServiceApiFactory(
      DaggerProvider resetUseCaseProvider, DaggerProvider cacheUseCaseProvider,
      DaggerProvider loadUseCaseProvider) {
    
    this.resetUseCaseProvider = resetUseCaseProvider;
    this.cacheUseCaseProvider = cacheUseCaseProvider;
    this.loadUseCaseProvider = loadUseCaseProvider;
  }

  @Override
  public ExternalAuthServiceApi get() {
    // Each get asks all three providers again, so repeated calls pass whatever those providers
    // return at that moment.
    return provideExternalAuthServiceApi((ResetExternalAuthSessionUseCase) resetUseCaseProvider.get(), (CacheExternalAuthSessionUseCase) cacheUseCaseProvider.get(), (LoadExternalAuthSessionUseCase) loadUseCaseProvider.get());
  }

  public static ExtauthModule_ProvideExternalAuthServiceApiFactory create(
      DaggerProvider resetUseCaseProvider, DaggerProvider cacheUseCaseProvider,
      DaggerProvider loadUseCaseProvider) {
    return new ExtauthModule_ProvideExternalAuthServiceApiFactory(resetUseCaseProvider, cacheUseCaseProvider, loadUseCaseProvider);
  }

  public static ExternalAuthServiceApi provideExternalAuthServiceApi(
      ResetExternalAuthSessionUseCase resetUseCase, CacheExternalAuthSessionUseCase cacheUseCase,
      LoadExternalAuthSessionUseCase loadUseCase) {
    ExternalAuthServiceApi api = ExtauthModule.INSTANCE.provideExternalAuthServiceApi(resetUseCase, cacheUseCase, loadUseCase);
    d_2.b(api);
    return api;
  }
}
