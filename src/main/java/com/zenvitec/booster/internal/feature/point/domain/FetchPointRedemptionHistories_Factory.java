/*
 * Supplies FetchPointRedemptionHistories objects that need only a PointRepository. The repository
 * provider is stored at construction and read on each get call, and its value goes through
 * newInstance to the constructor.
 */
package com.zenvitec.booster.internal.feature.point.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPointRedemptionHistories_Factory implements Factory<FetchPointRedemptionHistories> {
    private final Provider<PointRepository> repositoryProvider;

    public FetchPointRedemptionHistories_Factory(Provider<PointRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static FetchPointRedemptionHistories_Factory create(Provider<PointRepository> repositoryProvider) {
        return new FetchPointRedemptionHistories_Factory(repositoryProvider);
    }

    /**
     * Static, so callers that already hold a repository can build the use case without a provider.
     */
    public static FetchPointRedemptionHistories newInstance(PointRepository pointRepository) {
        return new FetchPointRedemptionHistories(pointRepository);
    }

    @Override // javax.inject.Provider
    public FetchPointRedemptionHistories get() {
        // Nothing is cached, so every call returns a new object.
        return newInstance((PointRepository) this.repositoryProvider.get());
    }
}
