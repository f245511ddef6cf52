/*
 * Builds an ExternalAuthProviderRepositoryImpl from two ExternalAuthProviderDatasource values,
 * each from its own provider. get() resolves the first provider and then the second, following
 * Java's left-to-right argument order, and newInstance passes them to the constructor in the same
 * positions.
 */
package com.zenvitec.selberen.benefit.extauth.data.repository;

import factory.DaggerFactory;

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthProviderDatasource;

import provider.DaggerProvider;

public final class ExternalAuthProviderRepositoryImpl_Factory implements DaggerFactory<ExternalAuthProviderRepositoryImpl> {
    /**
     * Feeds the constructor's first parameter, and the second provider feeds the second.
     */
    private final DaggerProvider<ExternalAuthProviderDatasource> firstDatasourceProvider;
    private final DaggerProvider<ExternalAuthProviderDatasource> secondDatasourceProvider;

    @Override
    public ExternalAuthProviderRepositoryImpl get() {
        return newInstance(this.firstDatasourceProvider.get(), this.secondDatasourceProvider.get());
    }

    /**
     * Both parameters share one type, so swapping them still compiles but hands each datasource to
     * the other constructor slot.
     */
    public ExternalAuthProviderRepositoryImpl_Factory(DaggerProvider<ExternalAuthProviderDatasource> daggerProvider, DaggerProvider<ExternalAuthProviderDatasource> daggerProvider2) {
        this.firstDatasourceProvider = daggerProvider;
        this.secondDatasourceProvider = daggerProvider2;
    }

    public static ExternalAuthProviderRepositoryImpl_Factory create(DaggerProvider<ExternalAuthProviderDatasource> daggerProvider, DaggerProvider<ExternalAuthProviderDatasource> daggerProvider2) {
        return new ExternalAuthProviderRepositoryImpl_Factory(daggerProvider, daggerProvider2);
    }

    /**
     * The same ordering rule applies here: externalAuthProviderDatasource goes first and
     * externalAuthProviderDatasource2 second.
     */
    public static ExternalAuthProviderRepositoryImpl newInstance(ExternalAuthProviderDatasource externalAuthProviderDatasource, ExternalAuthProviderDatasource externalAuthProviderDatasource2) {
        return new ExternalAuthProviderRepositoryImpl(externalAuthProviderDatasource, externalAuthProviderDatasource2);
    }
}
