/*
 * Builds ExternalAuthViewModel objects from eight dependencies, each drawn from its own
 * javax.inject Provider held in a final field. get asks every provider once and hands the results,
 * in a fixed order, to newInstance, which is the only place in this class that calls the view
 * model constructor. Every get call therefore yields a new view model, while the dependencies
 * inside it are fresh or shared according to how each provider is bound. create and the
 * constructor take the providers in the same order in which newInstance takes its values.
 */
package com.zenvitec.selberen.benefit.extauth.presentation.viewmodel;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.zenvitec.selberen.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;
import com.zenvitec.selberen.benefit.extauth.bi.ExtauthEventTracker;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.GetExternalAuthProvidersUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase;

/**
 * Keeps no state but the eight providers, so one factory can serve any number of get calls.
 */
public final class ExternalAuthViewModel_Factory implements Factory<ExternalAuthViewModel> {
  private final Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider;

  private final Provider<SaveExternalAuthAccountIdUseCase> saveAccountIdUseCaseProvider;

  private final Provider<GetExternalAuthAccountUseCase> getAccountUseCaseProvider;

  private final Provider<GetExternalAuthProvidersUseCase> getProvidersUseCaseProvider;

  private final Provider<SaveExternalAuthCurrentProviderUseCase> saveCurrentProviderUseCaseProvider;

  private final Provider<SetExternalAuthViewClosedUsecase> setViewClosedUseCaseProvider;

  private final Provider<ExtauthEventTracker> eventTrackerProvider;

  private final Provider<SetPointInfoUsecase> setPointInfoUseCaseProvider;

  /**
   * Stores the providers without null checks; a null one surfaces as a NullPointerException only
   * when get first runs.
   */
  public ExternalAuthViewModel_Factory(
      Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider,
      Provider<SaveExternalAuthAccountIdUseCase> saveAccountIdUseCaseProvider,
      Provider<GetExternalAuthAccountUseCase> getAccountUseCaseProvider,
      Provider<GetExternalAuthProvidersUseCase> getProvidersUseCaseProvider,
      Provider<SaveExternalAuthCurrentProviderUseCase> saveCurrentProviderUseCaseProvider,
      Provider<SetExternalAuthViewClosedUsecase> setViewClosedUseCaseProvider,
      Provider<ExtauthEventTracker> eventTrackerProvider,
      Provider<SetPointInfoUsecase> setPointInfoUseCaseProvider) {
    this.resetSessionUseCaseProvider = resetSessionUseCaseProvider;
    this.saveAccountIdUseCaseProvider = saveAccountIdUseCaseProvider;
    this.getAccountUseCaseProvider = getAccountUseCaseProvider;
    this.getProvidersUseCaseProvider = getProvidersUseCaseProvider;
    this.saveCurrentProviderUseCaseProvider = saveCurrentProviderUseCaseProvider;
    this.setViewClosedUseCaseProvider = setViewClosedUseCaseProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.setPointInfoUseCaseProvider = setPointInfoUseCaseProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in field order,
   * reset-session first and set-point-info last. If one throws, the ones before it have already
   * been called and no view model is built.
   */
  @Override
  public ExternalAuthViewModel get() {
    return newInstance(resetSessionUseCaseProvider.get(), saveAccountIdUseCaseProvider.get(), getAccountUseCaseProvider.get(), getProvidersUseCaseProvider.get(), saveCurrentProviderUseCaseProvider.get(), setViewClosedUseCaseProvider.get(), eventTrackerProvider.get(), setPointInfoUseCaseProvider.get());
  }

  public static ExternalAuthViewModel_Factory create(
      Provider<ResetExternalAuthSessionUseCase> resetSessionUseCaseProvider,
      Provider<SaveExternalAuthAccountIdUseCase> saveAccountIdUseCaseProvider,
      Provider<GetExternalAuthAccountUseCase> getAccountUseCaseProvider,
      Provider<GetExternalAuthProvidersUseCase> getProvidersUseCaseProvider,
      Provider<SaveExternalAuthCurrentProviderUseCase> saveCurrentProviderUseCaseProvider,
      Provider<SetExternalAuthViewClosedUsecase> setViewClosedUseCaseProvider,
      Provider<ExtauthEventTracker> eventTrackerProvider,
      Provider<SetPointInfoUsecase> setPointInfoUseCaseProvider) {
    return new ExternalAuthViewModel_Factory(resetSessionUseCaseProvider, saveAccountIdUseCaseProvider, getAccountUseCaseProvider, getProvidersUseCaseProvider, saveCurrentProviderUseCaseProvider, setViewClosedUseCaseProvider, eventTrackerProvider, setPointInfoUseCaseProvider);
  }

  /**
   * Takes ready objects instead of providers, so a caller can build a view model without this
   * factory. The parameter order must match ExternalAuthViewModel's constructor, and because all
   * eight types differ, a swap fails to compile.
   */
  public static ExternalAuthViewModel newInstance(ResetExternalAuthSessionUseCase reasuc,
      SaveExternalAuthAccountIdUseCase seaaiuc, GetExternalAuthAccountUseCase geaauc,
      GetExternalAuthProvidersUseCase geapuc, SaveExternalAuthCurrentProviderUseCase seacpuc,
      SetExternalAuthViewClosedUsecase usecase, ExtauthEventTracker tracker,
      SetPointInfoUsecase usecase1) {
    return new ExternalAuthViewModel(reasuc, seaaiuc, geaauc, geapuc, seacpuc, usecase, tracker, usecase1);
  }
}
