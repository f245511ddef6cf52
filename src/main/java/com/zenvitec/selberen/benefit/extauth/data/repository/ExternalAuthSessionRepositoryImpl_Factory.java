/*
 * Builds an ExternalAuthSessionRepositoryImpl from an ExternalAuthSessionDatasource through
 * DaggerFactory and DaggerProvider. On every call, get() pulls a datasource and newInstance
 * constructs a fresh repository around it.
 */
package com.zenvitec.selberen.benefit.extauth.data.repository;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthSessionDatasource;

import provider.DaggerProvider;

public final class ExternalAuthSessionRepositoryImpl_Factory implements DaggerFactory<ExternalAuthSessionRepositoryImpl> {
    /**
     * Resolved in each get() and never at construction, so the datasource is not requested until a
     * repository is.
     */
    private final DaggerProvider<ExternalAuthSessionDatasource> datasourceProvider;

    @Override
    public ExternalAuthSessionRepositoryImpl get() {
        return newInstance(this.datasourceProvider.get());
    }

    public ExternalAuthSessionRepositoryImpl_Factory(DaggerProvider<ExternalAuthSessionDatasource> daggerProvider) {
        this.datasourceProvider = daggerProvider;
    }

    public static ExternalAuthSessionRepositoryImpl_Factory create(DaggerProvider<ExternalAuthSessionDatasource> daggerProvider) {
        return new ExternalAuthSessionRepositoryImpl_Factory(daggerProvider);
    }

    /**
     * Static path for callers that already hold a datasource.
     */
    public static ExternalAuthSessionRepositoryImpl newInstance(ExternalAuthSessionDatasource externalAuthSessionDatasource) {
        return new ExternalAuthSessionRepositoryImpl(externalAuthSessionDatasource);
    }
}
