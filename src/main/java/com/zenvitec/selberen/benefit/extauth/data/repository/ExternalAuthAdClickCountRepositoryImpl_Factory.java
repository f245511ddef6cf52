/*
 * Builds an ExternalAuthAdClickCountRepositoryImpl around an ExternalAuthAdClickCountDatasource.
 * get() resolves the datasource from the stored provider at call time and passes it to
 * newInstance, which runs the constructor, so each call returns a distinct repository.
 */
package com.zenvitec.selberen.benefit.extauth.data.repository;

import dagger.internal.Factory;

import com.zenvitec.selberen.benefit.extauth.data.ExternalAuthAdClickCountDatasource;

import javax.inject.Provider;

public final class ExternalAuthAdClickCountRepositoryImpl_Factory implements Factory<ExternalAuthAdClickCountRepositoryImpl> {
    /**
     * Kept for the factory's lifetime and read only inside get().
     */
    private final Provider<ExternalAuthAdClickCountDatasource> datasourceProvider;

    @Override
    public ExternalAuthAdClickCountRepositoryImpl get() {
        return newInstance(this.datasourceProvider.get());
    }

    public ExternalAuthAdClickCountRepositoryImpl_Factory(Provider<ExternalAuthAdClickCountDatasource> daggerProvider) {
        this.datasourceProvider = daggerProvider;
    }

    public static ExternalAuthAdClickCountRepositoryImpl_Factory create(Provider<ExternalAuthAdClickCountDatasource> daggerProvider) {
        return new ExternalAuthAdClickCountRepositoryImpl_Factory(daggerProvider);
    }

    /**
     * Reachable without a factory when a datasource is already at hand.
     */
    public static ExternalAuthAdClickCountRepositoryImpl newInstance(ExternalAuthAdClickCountDatasource externalAuthAdClickCountDatasource) {
        return new ExternalAuthAdClickCountRepositoryImpl(externalAuthAdClickCountDatasource);
    }
}
