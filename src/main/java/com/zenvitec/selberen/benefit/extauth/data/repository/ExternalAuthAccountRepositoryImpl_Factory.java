/*
 * Builds an ExternalAuthAccountRepositoryImpl from an ExternalAuthAccountDatasource. get() fetches
 * the datasource from its provider and newInstance wraps it in a new repository, so two get()
 * calls give two repository objects.
 */
package com.zenvitec.selberen.benefit.extauth.data.repository;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAccountDatasource;

import javax.inject.Provider;

public final class ExternalAuthAccountRepositoryImpl_Factory implements Factory<ExternalAuthAccountRepositoryImpl> {
    /**
     * Asked on each get(), so any sharing of the datasource between repositories comes from this
     * provider.
     */
    private final Provider<ExternalAuthAccountDatasource> datasourceProvider;

    @Override
    public ExternalAuthAccountRepositoryImpl get() {
        return newInstance(this.datasourceProvider.get());
    }

    public ExternalAuthAccountRepositoryImpl_Factory(Provider<ExternalAuthAccountDatasource> daggerProvider) {
        this.datasourceProvider = daggerProvider;
    }

    public static ExternalAuthAccountRepositoryImpl_Factory create(Provider<ExternalAuthAccountDatasource> daggerProvider) {
        return new ExternalAuthAccountRepositoryImpl_Factory(daggerProvider);
    }

    /**
     * Static, so code holding a datasource can build the repository without a factory.
     */
    public static ExternalAuthAccountRepositoryImpl newInstance(ExternalAuthAccountDatasource externalAuthAccountDatasource) {
        return new ExternalAuthAccountRepositoryImpl(externalAuthAccountDatasource);
    }
}
