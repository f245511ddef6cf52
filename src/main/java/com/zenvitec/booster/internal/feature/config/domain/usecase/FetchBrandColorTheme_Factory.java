/*
 * Builds FetchBrandColorTheme use cases for Dagger. Each get call takes a FetchBuzzBoosterConfig
 * from the injected provider and passes it to the constructor.
 */
package com.zenvitec.booster.internal.feature.config.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchBrandColorTheme_Factory implements Factory {
    private final Provider configProvider;

    public FetchBrandColorTheme_Factory(Provider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public FetchBrandColorTheme get() {
        // The raw Provider is cast to FetchBuzzBoosterConfig here, so a provider bound to another
        // type fails with ClassCastException at this point.
        return newInstance((FetchBuzzBoosterConfig) this.configProvider.get());
    }

    public static FetchBrandColorTheme_Factory create(Provider configProvider) {
        return new FetchBrandColorTheme_Factory(configProvider);
    }

    public static FetchBrandColorTheme newInstance(FetchBuzzBoosterConfig config) {
        return new FetchBrandColorTheme(config);
    }
}
