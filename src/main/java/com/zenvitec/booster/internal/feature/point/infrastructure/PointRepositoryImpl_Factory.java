/*
 * Supplies PointRepositoryImpl objects backed by a RemotePointDataSource: get reads the source
 * provider and wraps the result in a new repository through newInstance.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointRepositoryImpl_Factory implements Factory<PointRepositoryImpl> {
    private final Provider<RemotePointDataSource> sourceProvider;

    public PointRepositoryImpl_Factory(Provider<RemotePointDataSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    public static PointRepositoryImpl_Factory create(Provider<RemotePointDataSource> sourceProvider) {
        return new PointRepositoryImpl_Factory(sourceProvider);
    }

    public static PointRepositoryImpl newInstance(RemotePointDataSource remotePointDataSource) {
        return new PointRepositoryImpl(remotePointDataSource);
    }

    @Override // javax.inject.Provider
    public PointRepositoryImpl get() {
        // Every call builds a new repository around whatever source the provider returns at that
        // moment.
        return newInstance((RemotePointDataSource) this.sourceProvider.get());
    }
}
