package com.zenvitec.selberen.benefit.extauth.data.repository;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAdClickCountDatasource;

import provider.DaggerProvider;

/**
 * Each get() builds a new repository from the datasource the provider returns then. Nothing is
 * cached between calls.
 */
public final class ExternalAuthAdClickCountRepositoryImpl_Factory implements DaggerFactory<ExternalAuthAdClickCountRepositoryImpl> {
    private final DaggerProvider<ExternalAuthAdClickCountDatasource> datasourceProvider;

    @Override
    public ExternalAuthAdClickCountRepositoryImpl get() {
        return newInstance(this.datasourceProvider.get());
    }

    public ExternalAuthAdClickCountRepositoryImpl_Factory(DaggerProvider<ExternalAuthAdClickCountDatasource> daggerProvider) {
        this.datasourceProvider = daggerProvider;
    }

    public static ExternalAuthAdClickCountRepositoryImpl_Factory create(DaggerProvider<ExternalAuthAdClickCountDatasource> daggerProvider) {
        return new ExternalAuthAdClickCountRepositoryImpl_Factory(daggerProvider);
    }

    /**
     * Builds the repository straight from a datasource, bypassing the provider.
     */
    public static ExternalAuthAdClickCountRepositoryImpl newInstance(ExternalAuthAdClickCountDatasource externalAuthAdClickCountDatasource) {
        return new ExternalAuthAdClickCountRepositoryImpl(externalAuthAdClickCountDatasource);
    }
}
