package com.zenvitec.booster.internal.feature.config.domain.usecase;

import inject.DaggerFactory;

import providers.DaggerProvider;

/**
 * Builds a FetchBrandColorTheme from the FetchBuzzBoosterConfig the provider yields. Every get()
 * call resolves the provider again and creates a new instance.
 */
public final class FetchBrandColorTheme_Factory implements DaggerFactory {
    private final DaggerProvider configProvider;

    public FetchBrandColorTheme_Factory(DaggerProvider configProvider) {
        this.configProvider = configProvider;
    }

    @Override
    public FetchBrandColorTheme get() {
        return newInstance((FetchBuzzBoosterConfig) this.configProvider.get());
    }

    public static FetchBrandColorTheme_Factory create(DaggerProvider configProvider) {
        return new FetchBrandColorTheme_Factory(configProvider);
    }

    public static FetchBrandColorTheme newInstance(FetchBuzzBoosterConfig config) {
        return new FetchBrandColorTheme(config);
    }
}
