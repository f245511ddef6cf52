/*
 * Supplies FetchPoint objects, which take a FetchBuzzBoosterConfig use case and a PointRepository.
 * create keeps both providers, and get draws one value from each and passes them, in that order,
 * to newInstance.
 */
package com.zenvitec.booster.internal.feature.point.domain;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import javax.inject.Provider;

public final class FetchPoint_Factory implements Factory<FetchPoint> {
    private final Provider<FetchBuzzBoosterConfig> configProvider;
    private final Provider<PointRepository> repositoryProvider;

    public FetchPoint_Factory(Provider<FetchBuzzBoosterConfig> configProvider, Provider<PointRepository> repositoryProvider) {
        this.configProvider = configProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static FetchPoint_Factory create(Provider<FetchBuzzBoosterConfig> configProvider, Provider<PointRepository> repositoryProvider) {
        return new FetchPoint_Factory(configProvider, repositoryProvider);
    }

    /**
     * The argument order must match the FetchPoint constructor: config first, repository second.
     */
    public static FetchPoint newInstance(FetchBuzzBoosterConfig fetchBuzzBoosterConfig, PointRepository pointRepository) {
        return new FetchPoint(fetchBuzzBoosterConfig, pointRepository);
    }

    @Override // javax.inject.Provider
    public FetchPoint get() {
        // Both providers are called on every invocation, the config provider first because Java
        // evaluates arguments left to right, and a new FetchPoint is returned each time.
        return newInstance((FetchBuzzBoosterConfig) this.configProvider.get(), (PointRepository) this.repositoryProvider.get());
    }
}
