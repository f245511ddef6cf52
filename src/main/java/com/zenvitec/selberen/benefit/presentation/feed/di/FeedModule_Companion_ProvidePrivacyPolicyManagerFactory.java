/*
 * Supplies a PrivacyPolicyManager that FeedModule.Companion builds from a grant use case and a UI
 * use case. An instance made by create or the constructor holds a Provider for each input and
 * resolves both on every get(). The static providePrivacyPolicyManager skips the providers and
 * takes the two use cases directly; DaggerFeedComponent uses only this route, passing the use
 * cases it was given.
 */
package com.zenvitec.selberen.benefit.presentation.feed.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager;
import com.zenvitec.selberen.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase;
import com.zenvitec.selberen.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase;

import javax.inject.Provider;

public final class FeedModule_Companion_ProvidePrivacyPolicyManagerFactory implements Factory<PrivacyPolicyManager> {
  private final Provider<PrivacyPolicyGrantUseCase> privacyPolicyGrantUseCaseProvider;

  private final Provider<PrivacyPolicyUiUseCase> privacyPolicyUiUseCaseProvider;

  public FeedModule_Companion_ProvidePrivacyPolicyManagerFactory(
      Provider<PrivacyPolicyGrantUseCase> privacyPolicyGrantUseCaseProvider,
      Provider<PrivacyPolicyUiUseCase> privacyPolicyUiUseCaseProvider) {
    this.privacyPolicyGrantUseCaseProvider = privacyPolicyGrantUseCaseProvider;
    this.privacyPolicyUiUseCaseProvider = privacyPolicyUiUseCaseProvider;
  }

  /**
   * Both providers are read on every call, grant use case first, so each get() can combine
   * different instances if the providers return new ones.
   */
  @Override
  public PrivacyPolicyManager get() {
    return providePrivacyPolicyManager(privacyPolicyGrantUseCaseProvider.get(), privacyPolicyUiUseCaseProvider.get());
  }

  public static FeedModule_Companion_ProvidePrivacyPolicyManagerFactory create(
      Provider<PrivacyPolicyGrantUseCase> privacyPolicyGrantUseCaseProvider,
      Provider<PrivacyPolicyUiUseCase> privacyPolicyUiUseCaseProvider) {
    return new FeedModule_Companion_ProvidePrivacyPolicyManagerFactory(privacyPolicyGrantUseCaseProvider, privacyPolicyUiUseCaseProvider);
  }

  /**
   * Rejects a null result from the module with Dagger's checkNotNullFromProvides, which throws
   * NullPointerException instead of returning null.
   */
  public static PrivacyPolicyManager providePrivacyPolicyManager(
      PrivacyPolicyGrantUseCase privacyPolicyGrantUseCase,
      PrivacyPolicyUiUseCase privacyPolicyUiUseCase) {
    PrivacyPolicyManager privacyPolicyManager = FeedModule.Companion.providePrivacyPolicyManager(privacyPolicyGrantUseCase, privacyPolicyUiUseCase);
    Preconditions.checkNotNullFromProvides(privacyPolicyManager);
    return privacyPolicyManager;
  }
}
