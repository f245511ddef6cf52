/*
 * Fills the seven use-case fields of an ExternalAuthViewManager that already exists, taking each
 * value from its own javax.inject Provider. The providers are stored once, either directly or
 * through create, and stay fixed for the injector's lifetime. Each injectMembers call asks all
 * seven providers again and passes each result to a public static setter that writes one field, so
 * the setters can also be called alone to set a single field, for example in a test. Nothing is
 * checked or copied, so whatever a provider returns, null included, lands in its field.
 */
package com.zenvitec.selberen.benefit.extauth.presentation;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.selberen.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;

/**
 * Holds only final references and keeps no record of the instances it has filled, so one injector
 * can be reused for any number of ExternalAuthViewManager objects.
 */
public final class ExternalAuthViewManager_MembersInjector implements MembersInjector<ExternalAuthViewManager> {
  /**
   * Each field is a source, not a value: get is called on it anew at every injectMembers call, so
   * whether two managers share one use-case object depends on how that provider was bound.
   */
  private final Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider;

  private final Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider;

  private final Provider<GetExternalAuthAccountAuthorizationStateUseCase> getAuthorizationStateUseCaseProvider;

  private final Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider;

  private final Provider<ResetExternalAuthAccountIdUseCase> resetAccountIdUseCaseProvider;

  private final Provider<ResetExternalAuthCurrentProviderUseCase> resetCurrentProviderUseCaseProvider;

  private final Provider<GetExternalAuthViewClosedObservableUseCase> getViewClosedObservableUseCaseProvider;

  /**
   * Stores the providers without null checks; a null provider only fails later, with a
   * NullPointerException when injectMembers calls get on it.
   */
  public ExternalAuthViewManager_MembersInjector(
      Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider,
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<GetExternalAuthAccountAuthorizationStateUseCase> getAuthorizationStateUseCaseProvider,
      Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider,
      Provider<ResetExternalAuthAccountIdUseCase> resetAccountIdUseCaseProvider,
      Provider<ResetExternalAuthCurrentProviderUseCase> resetCurrentProviderUseCaseProvider,
      Provider<GetExternalAuthViewClosedObservableUseCase> getViewClosedObservableUseCaseProvider) {
    this.loadAccountIdUseCaseProvider = loadAccountIdUseCaseProvider;
    this.loadCurrentProviderUseCaseProvider = loadCurrentProviderUseCaseProvider;
    this.getAuthorizationStateUseCaseProvider = getAuthorizationStateUseCaseProvider;
    this.resetSessionUseCaseProvider = resetSessionUseCaseProvider;
    this.resetAccountIdUseCaseProvider = resetAccountIdUseCaseProvider;
    this.resetCurrentProviderUseCaseProvider = resetCurrentProviderUseCaseProvider;
    this.getViewClosedObservableUseCaseProvider = getViewClosedObservableUseCaseProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers need
   * not depend on this class; since all seven parameter types differ, passing them in the wrong
   * order fails to compile rather than silently swapping them.
   */
  public static MembersInjector<ExternalAuthViewManager> create(
      Provider<LoadExternalAuthAccountIdUseCase> loadAccountIdUseCaseProvider,
      Provider<LoadExternalAuthCurrentProviderUseCase> loadCurrentProviderUseCaseProvider,
      Provider<GetExternalAuthAccountAuthorizationStateUseCase> getAuthorizationStateUseCaseProvider,
      Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider,
      Provider<ResetExternalAuthAccountIdUseCase> resetAccountIdUseCaseProvider,
      Provider<ResetExternalAuthCurrentProviderUseCase> resetCurrentProviderUseCaseProvider,
      Provider<GetExternalAuthViewClosedObservableUseCase> getViewClosedObservableUseCaseProvider) {
    return new ExternalAuthViewManager_MembersInjector(loadAccountIdUseCaseProvider, loadCurrentProviderUseCaseProvider, getAuthorizationStateUseCaseProvider, resetSessionUseCaseProvider, resetAccountIdUseCaseProvider, resetCurrentProviderUseCaseProvider, getViewClosedObservableUseCaseProvider);
  }

  /**
   * The seven fields are written one after another in the order below, and each provider's get
   * runs just before its own field write. If one provider throws, the fields above it are already
   * set and those below keep whatever they held before. A null instance throws a
   * NullPointerException at the first field write, after the first provider has already been
   * called.
   */
  @Override
  public void injectMembers(ExternalAuthViewManager instance) {
    injectLoadExternalAuthAccountIdUseCase(instance, loadAccountIdUseCaseProvider.get());
    injectLoadExternalAuthCurrentProviderUseCase(instance, loadCurrentProviderUseCaseProvider.get());
    injectGetExternalAuthAccountAuthorizationStateUseCase(instance, getAuthorizationStateUseCaseProvider.get());
    // The reset-session provider feeds the field named provideResetExternalAuthSessionUsecase,
    // whose name differs from its provider's; renaming that field means changing this setter too.
    injectProvideResetExternalAuthSessionUsecase(instance, resetSessionUseCaseProvider.get());
    injectResetExternalAuthAccountIdUseCase(instance, resetAccountIdUseCaseProvider.get());
    injectResetExternalAuthCurrentProviderUseCase(instance, resetCurrentProviderUseCaseProvider.get());
    injectGetExternalAuthViewClosedObservableUseCase(instance, getViewClosedObservableUseCaseProvider.get());
  }

  /**
   * Each static setter assigns the target field directly, so these fields must stay non-private
   * within ExternalAuthViewManager's package; making one private breaks compilation here.
   */
  public static void injectGetExternalAuthAccountAuthorizationStateUseCase(
      ExternalAuthViewManager instance,
      GetExternalAuthAccountAuthorizationStateUseCase getExternalAuthAccountAuthorizationStateUseCase) {
    instance.getExternalAuthAccountAuthorizationStateUseCase = getExternalAuthAccountAuthorizationStateUseCase;
  }

  public static void injectGetExternalAuthViewClosedObservableUseCase(
      ExternalAuthViewManager instance,
      GetExternalAuthViewClosedObservableUseCase getExternalAuthViewClosedObservableUseCase) {
    instance.getExternalAuthViewClosedObservableUseCase = getExternalAuthViewClosedObservableUseCase;
  }

  public static void injectLoadExternalAuthAccountIdUseCase(ExternalAuthViewManager instance,
      LoadExternalAuthAccountIdUseCase loadExternalAuthAccountIdUseCase) {
    instance.loadExternalAuthAccountIdUseCase = loadExternalAuthAccountIdUseCase;
  }

  public static void injectLoadExternalAuthCurrentProviderUseCase(ExternalAuthViewManager instance,
      LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase) {
    instance.loadExternalAuthCurrentProviderUseCase = loadExternalAuthCurrentProviderUseCase;
  }

  public static void injectProvideResetExternalAuthSessionUsecase(
      ExternalAuthViewManager instance,
      ResetExternalAuthSessionUseCase provideResetExternalAuthSessionUsecase) {
    instance.provideResetExternalAuthSessionUsecase = provideResetExternalAuthSessionUsecase;
  }

  public static void injectResetExternalAuthAccountIdUseCase(ExternalAuthViewManager instance,
      ResetExternalAuthAccountIdUseCase resetExternalAuthAccountIdUseCase) {
    instance.resetExternalAuthAccountIdUseCase = resetExternalAuthAccountIdUseCase;
  }

  public static void injectResetExternalAuthCurrentProviderUseCase(
      ExternalAuthViewManager instance,
      ResetExternalAuthCurrentProviderUseCase resetExternalAuthCurrentProviderUseCase) {
    instance.resetExternalAuthCurrentProviderUseCase = resetExternalAuthCurrentProviderUseCase;
  }
}
