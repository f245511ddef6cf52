/*
 * Supplies PageNavigator objects built around a FetchBuzzBoosterConfig use case: create stores the
 * provider, and each get call fetches the use case and passes it to newInstance, which calls the
 * constructor.
 */
package com.zenvitec.booster.internal.feature.page.presentation;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig;

import javax.inject.Provider;

public final class PageNavigator_Factory implements Factory<PageNavigator> {
    private final Provider<FetchBuzzBoosterConfig> configProvider;

    public PageNavigator_Factory(Provider<FetchBuzzBoosterConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static PageNavigator_Factory create(Provider<FetchBuzzBoosterConfig> configProvider) {
        return new PageNavigator_Factory(configProvider);
    }

    public static PageNavigator newInstance(FetchBuzzBoosterConfig fetchBuzzBoosterConfig) {
        return new PageNavigator(fetchBuzzBoosterConfig);
    }

    @Override // javax.inject.Provider
    public PageNavigator get() {
        // A new PageNavigator is made on every call; this factory holds no instance.
        return newInstance((FetchBuzzBoosterConfig) this.configProvider.get());
    }
}
