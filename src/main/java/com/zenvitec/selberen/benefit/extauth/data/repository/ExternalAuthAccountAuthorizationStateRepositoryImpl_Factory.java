/*
 * Builds an ExternalAuthAccountAuthorizationStateRepositoryImpl around one
 * ExternalAuthAccountAuthorizationStateDatasource. get() asks the stored provider for a datasource
 * and passes it to newInstance, which calls the constructor, so each get() yields a separate
 * repository object.
 */
package com.zenvitec.selberen.benefit.extauth.data.repository;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource;

import javax.inject.Provider;

public final class ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory implements Factory<ExternalAuthAccountAuthorizationStateRepositoryImpl> {
    /**
     * Consulted once per get(), so whether those repositories share a datasource depends on what
     * this provider returns.
     */
    private final Provider<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider;

    @Override
    public ExternalAuthAccountAuthorizationStateRepositoryImpl get() {
        return newInstance(this.datasourceProvider.get());
    }

    public ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory(Provider<ExternalAuthAccountAuthorizationStateDatasource> daggerProvider) {
        this.datasourceProvider = daggerProvider;
    }

    public static ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory create(Provider<ExternalAuthAccountAuthorizationStateDatasource> daggerProvider) {
        return new ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory(daggerProvider);
    }

    /**
     * Lets callers that already hold a datasource build the repository without a provider.
     */
    public static ExternalAuthAccountAuthorizationStateRepositoryImpl newInstance(ExternalAuthAccountAuthorizationStateDatasource externalAuthAccountAuthorizationStateDatasource) {
        return new ExternalAuthAccountAuthorizationStateRepositoryImpl(externalAuthAccountAuthorizationStateDatasource);
    }
}
