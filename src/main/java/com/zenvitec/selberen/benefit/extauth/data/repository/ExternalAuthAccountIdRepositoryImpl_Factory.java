/*
 * Builds an ExternalAuthAccountIdRepositoryImpl from an ExternalAuthAccountIdDatasource, using the
 * DaggerFactory and DaggerProvider types rather than the dagger.internal ones used elsewhere.
 * Every get() pulls a datasource and constructs a new repository through newInstance.
 */
package com.zenvitec.selberen.benefit.extauth.data.repository;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAccountIdDatasource;

import provider.DaggerProvider;

public final class ExternalAuthAccountIdRepositoryImpl_Factory implements DaggerFactory<ExternalAuthAccountIdRepositoryImpl> {
    /**
     * Stored but not resolved at construction, so the datasource is first requested on get().
     */
    private final DaggerProvider<ExternalAuthAccountIdDatasource> datasourceProvider;

    @Override
    public ExternalAuthAccountIdRepositoryImpl get() {
        return newInstance(this.datasourceProvider.get());
    }

    public ExternalAuthAccountIdRepositoryImpl_Factory(DaggerProvider<ExternalAuthAccountIdDatasource> daggerProvider) {
        this.datasourceProvider = daggerProvider;
    }

    public static ExternalAuthAccountIdRepositoryImpl_Factory create(DaggerProvider<ExternalAuthAccountIdDatasource> daggerProvider) {
        return new ExternalAuthAccountIdRepositoryImpl_Factory(daggerProvider);
    }

    /**
     * Callable directly with a datasource, bypassing the provider.
     */
    public static ExternalAuthAccountIdRepositoryImpl newInstance(ExternalAuthAccountIdDatasource externalAuthAccountIdDatasource) {
        return new ExternalAuthAccountIdRepositoryImpl(externalAuthAccountIdDatasource);
    }
}
