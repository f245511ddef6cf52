package com.zenvitec.selberen.benefit.extauth.data.repository;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource;

import provider.DaggerProvider;

/**
 * Each get() pulls the datasource from its provider and builds a new repository. Nothing is cached
 * here, so any reuse must come from outside this factory.
 */
public final class ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory implements DaggerFactory<ExternalAuthAccountAuthorizationStateRepositoryImpl> {
    private final DaggerProvider<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider;

    @Override
    public ExternalAuthAccountAuthorizationStateRepositoryImpl get() {
        return newInstance(this.datasourceProvider.get());
    }

    public ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory(DaggerProvider<ExternalAuthAccountAuthorizationStateDatasource> daggerProvider) {
        this.datasourceProvider = daggerProvider;
    }

    public static ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory create(DaggerProvider<ExternalAuthAccountAuthorizationStateDatasource> daggerProvider) {
        return new ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory(daggerProvider);
    }

    /**
     * Builds the repository directly from a datasource, with no provider involved.
     */
    public static ExternalAuthAccountAuthorizationStateRepositoryImpl newInstance(ExternalAuthAccountAuthorizationStateDatasource externalAuthAccountAuthorizationStateDatasource) {
        return new ExternalAuthAccountAuthorizationStateRepositoryImpl(externalAuthAccountAuthorizationStateDatasource);
    }
}
