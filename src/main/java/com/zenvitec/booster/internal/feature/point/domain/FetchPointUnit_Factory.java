/*
 * Supplies FetchPointUnit objects from a PointRepository provider: get reads the provider and
 * builds a new instance through newInstance each time it is called.
 */
package com.zenvitec.booster.internal.feature.point.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPointUnit_Factory implements Factory<FetchPointUnit> {
    /**
     * Final and set once, either by the constructor or by create, which only forwards to the
     * constructor.
     */
    private final Provider<PointRepository> repositoryProvider;

    public FetchPointUnit_Factory(Provider<PointRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static FetchPointUnit_Factory create(Provider<PointRepository> repositoryProvider) {
        return new FetchPointUnit_Factory(repositoryProvider);
    }

    public static FetchPointUnit newInstance(PointRepository pointRepository) {
        return new FetchPointUnit(pointRepository);
    }

    @Override // javax.inject.Provider
    public FetchPointUnit get() {
        return newInstance((PointRepository) this.repositoryProvider.get());
    }
}
