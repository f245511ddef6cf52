/*
 * Dagger factory that assembles BuzzBoosterConfigRepositoryImpl from a local and a remote config
 * data source. Each get call asks both providers for an instance, local first, and newInstance
 * forwards them to the repository constructor in the same order. The factory keeps no state beyond
 * the two providers, so any sharing of the data sources between repositories is decided by the
 * providers handed to create.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.repository;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalBuzzBoosterConfigDataSource;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteBuzzBoosterConfigDataSource;

import javax.inject.Provider;

public final class BuzzBoosterConfigRepositoryImpl_Factory implements Factory {
    private final Provider localDataSourceProvider;

    private final Provider remoteDataSourceProvider;

    public BuzzBoosterConfigRepositoryImpl_Factory(Provider localDataSourceProvider,
                                                   Provider remoteDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public BuzzBoosterConfigRepositoryImpl get() {
        // Order matters here: the local source goes first and the remote source second, as
        // newInstance and the repository constructor expect.
        return newInstance((LocalBuzzBoosterConfigDataSource) this.localDataSourceProvider.get(), (RemoteBuzzBoosterConfigDataSource) this.remoteDataSourceProvider.get());
    }

    public static BuzzBoosterConfigRepositoryImpl_Factory create(
            Provider localDataSourceProvider,
            Provider remoteDataSourceProvider) {
        return new BuzzBoosterConfigRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    public static BuzzBoosterConfigRepositoryImpl newInstance(
            LocalBuzzBoosterConfigDataSource localDataSource,
            RemoteBuzzBoosterConfigDataSource remoteDataSource) {
        return new BuzzBoosterConfigRepositoryImpl(localDataSource, remoteDataSource);
    }
}
