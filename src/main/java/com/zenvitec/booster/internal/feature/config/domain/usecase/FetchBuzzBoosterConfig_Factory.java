/*
 * Dagger factory for FetchBuzzBoosterConfig use cases. Each get call asks the repository provider
 * for a BuzzBoosterConfigRepository, and newInstance passes it straight to the constructor.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.config.domain.repository.BuzzBoosterConfigRepository;

import javax.inject.Provider;

public final class FetchBuzzBoosterConfig_Factory implements Factory {
    private final Provider repositoryProvider;

    public FetchBuzzBoosterConfig_Factory(Provider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public FetchBuzzBoosterConfig get() {
        return newInstance((BuzzBoosterConfigRepository) this.repositoryProvider.get());
    }

    public static FetchBuzzBoosterConfig_Factory create(Provider repositoryProvider) {
        return new FetchBuzzBoosterConfig_Factory(repositoryProvider);
    }

    /**
     * Static construction path for a caller that already holds a repository, so no Provider is
     * needed.
     */
    public static FetchBuzzBoosterConfig newInstance(BuzzBoosterConfigRepository repository) {
        return new FetchBuzzBoosterConfig(repository);
    }
}
