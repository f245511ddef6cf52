/*
 * Builds the object graph for the external-auth provider managers from one Android Context. The
 * factory rejects a null context, the component stores it, and each inject call fills one
 * manager's use-case fields. No provision method caches its result, so every injection builds a
 * fresh chain from use case through repository and datasource down to the data store module. The
 * provider repository also pulls in the service API, which is itself built from three session use
 * cases. Objects built for different injections, or for different fields of one injection, share
 * state only through whatever the data store module returns.
 */
package com.zenvitec.selberen.benefit.extauth.provider.di;

import android.content.Context;

import com.zenvitec.selberen.benefit.core.io.DataStore;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthAccountIdRepositoryImpl;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthAdClickCountRepositoryImpl;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthProviderRepositoryImpl;
import com.zenvitec.selberen.benefit.extauth.data.repository.ExternalAuthSessionRepositoryImpl;
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthAccountIdLocalDatasource;
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthAdClickCountLocalDatasource;
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthProviderLocalDatasource;
import com.zenvitec.selberen.benefit.extauth.data.source.local.ExternalAuthSessionLocalDatasource;
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthProviderRemoteDatasource;
import com.zenvitec.selberen.benefit.extauth.data.source.remote.ExternalAuthServiceApi;
import com.zenvitec.selberen.benefit.extauth.di.ExtauthModule_ProvideExternalAuthDataStoreFactory;
import com.zenvitec.selberen.benefit.extauth.di.ExtauthModule_ProvideExternalAuthServiceApiFactory;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.CacheExternalAuthSessionUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.IncrementExternalAuthAdClickCountUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthAccountIdUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthAdClickCountUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthCurrentProviderUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.LoadExternalAuthSessionUseCase;
import com.zenvitec.selberen.benefit.extauth.domain.usecase.ResetExternalAuthSessionUseCase;
import com.zenvitec.selberen.benefit.extauth.provider.ExternalAuthProviderManager;
import com.zenvitec.selberen.benefit.extauth.provider.ExternalAuthProviderManager_MembersInjector;
import com.zenvitec.selberen.benefit.extauth.provider.ExternalAuthProviderTickerManager;
import com.zenvitec.selberen.benefit.extauth.provider.ExternalAuthProviderTickerManager_MembersInjector;

/**
 * Holds no state of its own; callers reach the component only through factory(), and the private
 * constructor keeps this class from being instantiated.
 */
public final class DaggerExtauthProviderComponent {
  private DaggerExtauthProviderComponent() {
  }

  /**
   * Returns a new factory for {@link ExtauthProviderComponent}.
   */
  public static ExtauthProviderComponent.Factory factory() {
    // The factory has no fields, so each call gives an independent factory, and every create() on
    // it builds a separate component.
    return new ExtauthProviderComponentFactoryImpl();
  }

  public static final class ExtauthProviderComponentFactoryImpl implements ExtauthProviderComponent.Factory {
    private ExtauthProviderComponentFactoryImpl() {
    }

    @Override
    public ExtauthProviderComponent create(Context context) {
      // throws NullPointerException for a null context
      context.getClass();
      // The context is kept for the component's whole life and passed to the data store module
      // each time dataStore() runs, not just once.
      return new ExtauthProviderComponentImpl(context);
    }
  }

  public static final class ExtauthProviderComponentImpl implements ExtauthProviderComponent {
    /**
     * Always the same object as this; the provision methods route their nested calls through it.
     */
    private final ExtauthProviderComponentImpl self = this;

    private final Context context;

    private ExtauthProviderComponentImpl(Context contextParam) {

      this.context = contextParam;
    }

    /**
     * Not cached: each local datasource calls this on its own, so one injection can call the
     * module several times, and only the module method decides whether those calls share a store.
     */
    private DataStore dataStore() {
      return ExtauthModule_ProvideExternalAuthDataStoreFactory.provideExternalAuthDataStore(context);
    }

    private ExternalAuthAccountIdLocalDatasource externalAuthAccountIdLocalDatasource(
        ) {
      return new ExternalAuthAccountIdLocalDatasource(self.dataStore());
    }

    private ExternalAuthAccountIdRepositoryImpl externalAuthAccountIdRepository(
        ) {
      return new ExternalAuthAccountIdRepositoryImpl(self.externalAuthAccountIdLocalDatasource());
    }

    private ExternalAuthAdClickCountLocalDatasource externalAuthAdClickCountLocalDatasource(
        ) {
      return new ExternalAuthAdClickCountLocalDatasource(self.dataStore());
    }

    private ExternalAuthAdClickCountRepositoryImpl externalAuthAdClickCountRepository(
        ) {
      return new ExternalAuthAdClickCountRepositoryImpl(self.externalAuthAdClickCountLocalDatasource());
    }

    private ExternalAuthProviderLocalDatasource externalAuthProviderLocalDatasource(
        ) {
      return new ExternalAuthProviderLocalDatasource(self.dataStore());
    }

    private ExternalAuthProviderRemoteDatasource externalAuthProviderRemoteDatasource(
        ) {
      return new ExternalAuthProviderRemoteDatasource(self.externalAuthServiceApi());
    }

    private ExternalAuthProviderRepositoryImpl externalAuthProviderRepository(
        ) {
      // Java evaluates arguments left to right, so the remote side is built first, with its whole
      // service API and three session use cases, and the local datasource after it.
      return new ExternalAuthProviderRepositoryImpl(self.externalAuthProviderRemoteDatasource(), self.externalAuthProviderLocalDatasource());
    }

    private ExternalAuthServiceApi externalAuthServiceApi() {
      // The three session use cases are built in the order reset, cache, load, each over its own
      // session repository, and the API is rebuilt on every call rather than shared between
      // repositories.
      return ExtauthModule_ProvideExternalAuthServiceApiFactory.provideExternalAuthServiceApi(resetExternalAuthSessionUseCase(), cacheExternalAuthSessionUseCase(), loadExternalAuthSessionUseCase());
    }

    private ExternalAuthSessionLocalDatasource externalAuthSessionLocalDatasource(
        ) {
      return new ExternalAuthSessionLocalDatasource(self.dataStore());
    }

    private ExternalAuthSessionRepositoryImpl externalAuthSessionRepository(
        ) {
      // A new repository and local datasource on every call, so reset, cache and load never hold
      // the same repository object; a session cached by one reaches another only through the data
      // store.
      return new ExternalAuthSessionRepositoryImpl(self.externalAuthSessionLocalDatasource());
    }

    private ResetExternalAuthSessionUseCase resetExternalAuthSessionUseCase(
        ) {
      return new ResetExternalAuthSessionUseCase(self.externalAuthSessionRepository());
    }

    private CacheExternalAuthSessionUseCase cacheExternalAuthSessionUseCase(
        ) {
      return new CacheExternalAuthSessionUseCase(self.externalAuthSessionRepository());
    }

    private LoadExternalAuthSessionUseCase loadExternalAuthSessionUseCase(
        ) {
      return new LoadExternalAuthSessionUseCase(self.externalAuthSessionRepository());
    }

    private LoadExternalAuthCurrentProviderUseCase loadExternalAuthCurrentProviderUseCase(
        ) {
      return new LoadExternalAuthCurrentProviderUseCase(self.externalAuthProviderRepository());
    }

    private LoadExternalAuthAccountIdUseCase loadExternalAuthAccountIdUseCase(
        ) {
      return new LoadExternalAuthAccountIdUseCase(self.externalAuthAccountIdRepository());
    }

    private IncrementExternalAuthAdClickCountUseCase incrementExternalAuthAdClickCountUseCase(
        ) {
      // Increment and load each get their own repository and datasource, so a count written by one
      // reaches the other only through the data store.
      return new IncrementExternalAuthAdClickCountUseCase(self.externalAuthAdClickCountRepository());
    }

    private LoadExternalAuthAdClickCountUseCase loadExternalAuthAdClickCountUseCase(
        ) {
      return new LoadExternalAuthAdClickCountUseCase(self.externalAuthAdClickCountRepository());
    }

    @Override
    public void inject(ExternalAuthProviderManager externalAuthProviderManager) {
      // The helper's returned instance is dropped; the caller's object is filled in place, and its
      // fields stay unset until this call returns.
      injectExternalAuthProviderManager(externalAuthProviderManager);
    }

    private ExternalAuthProviderManager injectExternalAuthProviderManager(
        ExternalAuthProviderManager instance) {
      // Worked count: the current-provider chain calls dataStore() four times (reset, cache and
      // load sessions plus the provider local datasource) and the account-id chain once more, so
      // one injection makes five data store module calls.
      ExternalAuthProviderManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, loadExternalAuthCurrentProviderUseCase());
      ExternalAuthProviderManager_MembersInjector.injectLoadExternalAuthAccountIdUseCase(instance, loadExternalAuthAccountIdUseCase());
      return instance;
    }

    @Override
    public void inject(ExternalAuthProviderTickerManager externalAuthProviderTickerManager) {
      injectExternalAuthProviderTickerManager(externalAuthProviderTickerManager);
    }

    private ExternalAuthProviderTickerManager injectExternalAuthProviderTickerManager(
        ExternalAuthProviderTickerManager instance) {
      // This manager gets its own current-provider use case, separate from the one given to
      // ExternalAuthProviderManager; with the two ad-click use cases, one injection makes six
      // dataStore() calls (four plus one plus one).
      ExternalAuthProviderTickerManager_MembersInjector.injectLoadExternalAuthCurrentProviderUseCase(instance, loadExternalAuthCurrentProviderUseCase());
      ExternalAuthProviderTickerManager_MembersInjector.injectIncrementExternalAuthAdClickCountUseCase(instance, incrementExternalAuthAdClickCountUseCase());
      ExternalAuthProviderTickerManager_MembersInjector.injectLoadExternalAuthAdClickCountUseCase(instance, loadExternalAuthAdClickCountUseCase());
      return instance;
    }
  }
}
