package com.zenvitec.booster.internal.feature.config.infrastructure.repository;

import inject.DaggerFactory;

import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.LocalBuzzBoosterConfigDataSource;
import com.zenvitec.booster.internal.feature.config.infrastructure.datasource.RemoteBuzzBoosterConfigDataSource;

import providers.DaggerProvider;

/**
 * Wires a BuzzBoosterConfigRepositoryImpl from the local and remote config data sources. Each
 * get() resolves both providers again, so repositories share a source only if its provider returns
 * the same instance.
 */
public final class BuzzBoosterConfigRepositoryImpl_Factory implements DaggerFactory {
    private final DaggerProvider localDataSourceProvider;

    private final DaggerProvider remoteDataSourceProvider;

    public BuzzBoosterConfigRepositoryImpl_Factory(DaggerProvider localDataSourceProvider,
                                                   DaggerProvider remoteDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    @Override
    public BuzzBoosterConfigRepositoryImpl get() {
        // Argument order matters: newInstance takes the local source first, then the remote one.
        return newInstance((LocalBuzzBoosterConfigDataSource) this.localDataSourceProvider.get(), (RemoteBuzzBoosterConfigDataSource) this.remoteDataSourceProvider.get());
    }

    public static BuzzBoosterConfigRepositoryImpl_Factory create(
            DaggerProvider localDataSourceProvider,
            DaggerProvider remoteDataSourceProvider) {
        return new BuzzBoosterConfigRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    public static BuzzBoosterConfigRepositoryImpl newInstance(
            LocalBuzzBoosterConfigDataSource localDataSource,
            RemoteBuzzBoosterConfigDataSource remoteDataSource) {
        return new BuzzBoosterConfigRepositoryImpl(localDataSource, remoteDataSource);
    }
}
