/*
 * Builds the external-auth object graph for one Android Context and injects it into
 * ExternalAuthFragment and ExternalAuthViewManager. The nested Factory checks the context and
 * hands it to ExtauthComponentImpl. Its constructor runs initialize, which wires a chain of
 * providers from the DataStore through local datasources, repositories and use cases up to an
 * ExternalAuthViewModel provider. The fragment receives a ViewModelFactory backed by that
 * provider. The view manager instead receives use cases built on the spot by the private create
 * methods, which build a fresh chain of datasources and repositories on every call rather than
 * reading the providers.
 */
package com.zenvitec.selberen.benefit.extauth.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.zenvitec.selberen.benefit.core.io.DataStore;
import com.zenvitec.selberen.benefit.extauth.bi.ExtauthEventTracker_Factory;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthAccountAuthorizationStateRepositoryImpl;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl_Factory;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthAccountRepositoryImpl_Factory;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl_Factory;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl_Factory;
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource_Factory;
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource_Factory;
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource;
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource_Factory;
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthAccountAuthorizationStateRemoteDatasource;
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthAccountRemoteDatasource_Factory;
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource;
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource_Factory;
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase_Factory;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.GetExternalAuthAccountAuthorizationStateUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.GetExternalAuthAccountUseCase_Factory;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.GetExternalAuthProvidersUseCase_Factory;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.GetExternalAuthViewClosedObservableUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase_Factory;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.ResetExternalAuthAccountIdUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.ResetExternalAuthCurrentProviderUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase_Factory;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.SaveExternalAuthAccountIdUseCase_Factory;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.SaveExternalAuthCurrentProviderUseCase_Factory;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.SetExternalAuthViewClosedUsecase_Factory;
import com.zenvitec.selberen.benefit.extauth.presentation.ExternalAuthViewManager;
import com.zenvitec.selberen.benefit.extauth.presentation.ExternalAuthViewManager_MembersInjector;
import com.zenvitec.selberen.benefit.extauth.presentation.view.ExternalAuthFragment;
import com.zenvitec.selberen.benefit.extauth.presentation.view.ExternalAuthFragment_MembersInjector;
import com.zenvitec.selberen.benefit.extauth.presentation.viewmodel.ExternalAuthViewModel;
import com.zenvitec.selberen.benefit.extauth.presentation.viewmodel.ExternalAuthViewModel_Factory;
import com.zenvitec.dagger.base.ViewModelFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import injection.ConstantFactory;
import provider.DaggerProvider;

/**
 * Callers can get a component only through factory(), because the private constructor keeps this
 * outer class from being instantiated.
 */
public final class DaggerExtauthComponent {
  private DaggerExtauthComponent() {
  }

  /**
   * Returns a new Factory on each call; a Factory holds no state, so any instance works the same.
   */
  public static ExtauthComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ExtauthComponent.Factory {
    private Factory() {
    }

    @Override
    public ExtauthComponent create(Context context) {
      // A null context fails here with NullPointerException, so ExtauthComponentImpl and every
      // provider built from it get a non-null context.
      Objects.requireNonNull(context);
      return new ExtauthComponentImpl(context);
    }
  }

  /**
   * Holds the provider chain for the view model and builds view-manager dependencies on demand;
   * one instance serves every inject call made on it.
   */
  public static final class ExtauthComponentImpl implements ExtauthComponent {
    /**
     * Read by createDataStore, which passes it straight to the static DataStore provide method
     * instead of going through contextProvider.
     */
    private final Context context;

    private final ExtauthComponentImpl component = this;

    /**
     * Every provider field below is assigned once in initialize. Apart from viewModelProvider,
     * which createViewModelMap reads, they are read only inside initialize as inputs to later
     * providers.
     */
    private DaggerProvider accountIdLocalDatasourceProvider;

    private DaggerProvider accountIdRepositoryProvider;

    private DaggerProvider accountRemoteDatasourceProvider;

    private DaggerProvider accountRepositoryProvider;

    private DaggerProvider cacheSessionUseCaseProvider;

    private DaggerProvider dataStoreProvider;

    private DaggerProvider getAccountUseCaseProvider;

    private DaggerProvider getProvidersUseCaseProvider;

    private DaggerProvider loadSessionUseCaseProvider;

    private DaggerProvider providerLocalDatasourceProvider;

    private DaggerProvider providerRemoteDatasourceProvider;

    private DaggerProvider providerRepositoryProvider;

    private DaggerProvider resetSessionUseCaseProvider;

    private DaggerProvider saveAccountIdUseCaseProvider;

    private DaggerProvider saveCurrentProviderUseCaseProvider;

    private DaggerProvider serviceApiProvider;

    private DaggerProvider contextProvider;

    private DaggerProvider sessionLocalDatasourceProvider;

    private DaggerProvider sessionRepositoryProvider;

    private DaggerProvider setViewClosedUseCaseProvider;

    /**
     * Top of the provider chain and the only provider handed out, through the view-model map.
     */
    private DaggerProvider viewModelProvider;

    private ExtauthComponentImpl(Context context) {

      this.context = context;
      // Fills every provider field before any inject call can read viewModelProvider.
      initialize(context);
    }

    /**
     * Builds a new session repository on each call, so this cache use case shares no repository
     * with the reset and load use cases built alongside it for the same service API.
     */
    private CacheExternalAuthSessionUseCase createCacheSessionUseCase() {
      return new CacheExternalAuthSessionUseCase(createSessionRepository());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Context context) {
      // Each provider is built from providers assigned on earlier lines. Because create receives
      // the field's current value, moving a line above one of its inputs would pass null into that
      // factory.
      this.contextProvider = ConstantFactory.create(context);
      // This single DataStore provider feeds the session, account-id and provider local
      // datasources below.
      this.dataStoreProvider = ExtauthModule_ProvideExternalAuthDataStoreFactory.create(contextProvider);
      this.sessionLocalDatasourceProvider = ExternalAuthSessionLocalDatasource_Factory.create(dataStoreProvider);
      this.sessionRepositoryProvider = ExternalAuthSessionRepositoryImpl_Factory.create(sessionLocalDatasourceProvider);
      this.resetSessionUseCaseProvider = ResetExternalAuthSessionUseCase_Factory.create(sessionRepositoryProvider);
      this.accountIdLocalDatasourceProvider = ExternalAuthAccountIdLocalDatasource_Factory.create(dataStoreProvider);
      this.accountIdRepositoryProvider = ExternalAuthAccountIdRepositoryImpl_Factory.create(accountIdLocalDatasourceProvider);
      this.saveAccountIdUseCaseProvider = SaveExternalAuthAccountIdUseCase_Factory.create(accountIdRepositoryProvider);
      this.cacheSessionUseCaseProvider = CacheExternalAuthSessionUseCase_Factory.create(sessionRepositoryProvider);
      this.loadSessionUseCaseProvider = LoadExternalAuthSessionUseCase_Factory.create(sessionRepositoryProvider);
      // The service API provider depends on all three session use-case providers, so those must be
      // assigned first; the account and provider remote datasource providers then both build on
      // it.
      this.serviceApiProvider = ExtauthModule_ProvideExternalAuthServiceApiFactory.create(resetSessionUseCaseProvider, cacheSessionUseCaseProvider, loadSessionUseCaseProvider);
      this.accountRemoteDatasourceProvider = ExternalAuthAccountRemoteDatasource_Factory.create(serviceApiProvider);
      this.accountRepositoryProvider = ExternalAuthAccountRepositoryImpl_Factory.create(accountRemoteDatasourceProvider);
      this.getAccountUseCaseProvider = GetExternalAuthAccountUseCase_Factory.create(accountRepositoryProvider);
      this.providerRemoteDatasourceProvider = ExternalAuthProviderRemoteDatasource_Factory.create(serviceApiProvider);
      this.providerLocalDatasourceProvider = ExternalAuthProviderLocalDatasource_Factory.create(dataStoreProvider);
      this.providerRepositoryProvider = ExternalAuthProviderRepositoryImpl_Factory.create(providerRemoteDatasourceProvider, providerLocalDatasourceProvider);
      this.getProvidersUseCaseProvider = GetExternalAuthProvidersUseCase_Factory.create(providerRepositoryProvider);
      this.saveCurrentProviderUseCaseProvider = SaveExternalAuthCurrentProviderUseCase_Factory.create(providerRepositoryProvider);
      // The RxBus factory takes no inputs and comes from a shared holder instance.
      this.setViewClosedUseCaseProvider = SetExternalAuthViewClosedUsecase_Factory.create(ExtauthModule_ProvideRxBusFactory.create());
      // Combines eight providers; the event tracker and set-point-info factories take no inputs
      // from this component.
      this.viewModelProvider = ExternalAuthViewModel_Factory.create(resetSessionUseCaseProvider, saveAccountIdUseCaseProvider, getAccountUseCaseProvider, getProvidersUseCaseProvider, saveCurrentProviderUseCaseProvider, setViewClosedUseCaseProvider, ExtauthEventTracker_Factory.create(), ExtauthModule_ProvideSetPointInfoUseCaseFactory.create());
    }

    /**
     * Calls the static provide method directly, so each call asks ExtauthModule for a DataStore
     * again; whether the same store comes back is decided by the module.
     */
    private DataStore createDataStore() {
      return ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context);
    }

    private ExternalAuthAccountAuthorizationStateRemoteDatasource createAccountAuthStateRemoteDatasource(
        ) {
      return new ExternalAuthAccountAuthorizationStateRemoteDatasource(createServiceApi());
    }

    private ExternalAuthAccountAuthorizationStateRepositoryImpl createAccountAuthStateRepository(
        ) {
      return new ExternalAuthAccountAuthorizationStateRepositoryImpl(createAccountAuthStateRemoteDatasource());
    }

    private ExternalAuthAccountIdLocalDatasource createAccountIdLocalDatasource() {
      return new ExternalAuthAccountIdLocalDatasource(createDataStore());
    }

    /**
     * Each call opens a new local datasource over a newly provided DataStore, so the load and
     * reset account-id use cases hold separate repositories.
     */
    private ExternalAuthAccountIdRepositoryImpl createAccountIdRepository() {
      return new ExternalAuthAccountIdRepositoryImpl(createAccountIdLocalDatasource());
    }

    private ExternalAuthProviderLocalDatasource createProviderLocalDatasource() {
      return new ExternalAuthProviderLocalDatasource(createDataStore());
    }

    private ExternalAuthProviderRemoteDatasource createProviderRemoteDatasource() {
      return new ExternalAuthProviderRemoteDatasource(createServiceApi());
    }

    /**
     * Builds both datasources anew, so the remote side also builds its own service API and session
     * use cases.
     */
    private ExternalAuthProviderRepositoryImpl createProviderRepository() {
      return new ExternalAuthProviderRepositoryImpl(createProviderRemoteDatasource(), createProviderLocalDatasource());
    }

    /**
     * Each call builds three session use cases, each over its own new repository and local
     * datasource. For example, one injectViewManager call reaches this method three times: once
     * through the authorization-state use case and once for each of the two provider-repository
     * use cases.
     */
    private ExternalAuthServiceApi createServiceApi() {
      return ExtauthModule_ProvideExternalAuthServiceApiFactory.provideExternalAuthServiceApi(createResetSessionUseCase(), createCacheSessionUseCase(), createLoadSessionUseCase());
    }

    private ExternalAuthSessionLocalDatasource createSessionLocalDatasource() {
      return new ExternalAuthSessionLocalDatasource(createDataStore());
    }

    private ExternalAuthSessionRepositoryImpl createSessionRepository() {
      return new ExternalAuthSessionRepositoryImpl(createSessionLocalDatasource());
    }

    private GetExternalAuthAccountAuthorizationStateUseCase createGetAccountAuthStateUseCase() {
      return new GetExternalAuthAccountAuthorizationStateUseCase(createAccountAuthStateRepository());
    }

    /**
     * Takes its bus from ExtauthModule.provideRxBus, the same method behind the RxBus factory that
     * feeds SetExternalAuthViewClosedUsecase in the view-model chain.
     */
    private GetExternalAuthViewClosedObservableUseCase createViewClosedObservableUseCase() {
      return new GetExternalAuthViewClosedObservableUseCase(ExtauthModule_ProvideRxBusFactory.provideRxBus());
    }

    private LoadExternalAuthAccountIdUseCase createLoadAccountIdUseCase() {
      return new LoadExternalAuthAccountIdUseCase(createAccountIdRepository());
    }

    private LoadExternalAuthCurrentProviderUseCase createLoadCurrentProviderUseCase() {
      return new LoadExternalAuthCurrentProviderUseCase(createProviderRepository());
    }

    private LoadExternalAuthSessionUseCase createLoadSessionUseCase() {
      return new LoadExternalAuthSessionUseCase(createSessionRepository());
    }

    /**
     * The map holds exactly one entry, so ExternalAuthViewModel is the only ViewModel class this
     * component registers.
     */
    private Map<Class<? extends ViewModel>, DaggerProvider> createViewModelMap() {
      return Collections.singletonMap(ExternalAuthViewModel.class, viewModelProvider);
    }

    private ResetExternalAuthAccountIdUseCase createResetAccountIdUseCase() {
      return new ResetExternalAuthAccountIdUseCase(createAccountIdRepository());
    }

    private ResetExternalAuthCurrentProviderUseCase createResetCurrentProviderUseCase() {
      return new ResetExternalAuthCurrentProviderUseCase(createProviderRepository());
    }

    private ResetExternalAuthSessionUseCase createResetSessionUseCase() {
      return new ResetExternalAuthSessionUseCase(createSessionRepository());
    }

    /**
     * A new factory is built for every fragment injection, but each one wraps the same
     * viewModelProvider.
     */
    private ViewModelFactory createViewModelFactory() {
      return new ViewModelFactory(createViewModelMap());
    }

    @Override
    public void inject(ExternalAuthFragment externalAuthFragment) {
      injectFragment(externalAuthFragment);
    }

    @Override
    public void inject(ExternalAuthViewManager externalAuthViewManager) {
      injectViewManager(externalAuthViewManager);
    }

    /**
     * Sets only the view-model factory on the fragment; no use case is injected into the fragment
     * directly.
     */
    private ExternalAuthFragment injectFragment(ExternalAuthFragment instance) {
      ExternalAuthFragment_MembersInjector.injectViewModelFactory(instance, createViewModelFactory());
      return instance;
    }

    /**
     * Each line builds its use case with new repositories, so no two of the seven injected use
     * cases share a repository instance.
     */
    private ExternalAuthViewManager injectViewManager(ExternalAuthViewManager instance) {
      ExternalAuthViewManager_MembersInjector.injectLoadExternalAuthAccountIdUseCase(instance, createLoadAccountIdUseCase());
      ExternalAuthViewManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, createLoadCurrentProviderUseCase());
      ExternalAuthViewManager_MembersInjector.injectGetExternalAuthAccountAuthorizationStateUseCase(instance, createGetAccountAuthStateUseCase());
      ExternalAuthViewManager_MembersInjector.injectProvideResetExternalAuthSessionUsecase(instance, createResetSessionUseCase());
      ExternalAuthViewManager_MembersInjector.injectResetExternalAuthAccountIdUseCase(instance, createResetAccountIdUseCase());
      ExternalAuthViewManager_MembersInjector.injectResetExternalAuthCurrentProviderUseCase(instance, createResetCurrentProviderUseCase());
      ExternalAuthViewManager_MembersInjector.injectGetExternalAuthViewClosedObservableUseCase(instance, createViewClosedObservableUseCase());
      return instance;
    }
  }
}
