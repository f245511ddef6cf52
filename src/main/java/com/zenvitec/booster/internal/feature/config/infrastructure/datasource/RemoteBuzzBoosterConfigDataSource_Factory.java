package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import inject.DaggerFactory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import providers.DaggerProvider;

/**
 * Creates a RemoteBuzzBoosterConfigDataSource from a base URL string and the BuzzBoosterApi. Every
 * get() builds a new one.
 */
public final class RemoteBuzzBoosterConfigDataSource_Factory implements DaggerFactory {
    private final DaggerProvider baseUrlProvider;

    private final DaggerProvider apiProvider;

    public RemoteBuzzBoosterConfigDataSource_Factory(DaggerProvider baseUrlProvider,
                                                     DaggerProvider apiProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public RemoteBuzzBoosterConfigDataSource get() {
        // The base URL comes from an untyped provider, so a binding that is not a String fails
        // here with ClassCastException.
        return newInstance((String) this.baseUrlProvider.get(), (BuzzBoosterApi) this.apiProvider.get());
    }

    public static RemoteBuzzBoosterConfigDataSource_Factory create(DaggerProvider baseUrlProvider,
                                                                   DaggerProvider apiProvider) {
        return new RemoteBuzzBoosterConfigDataSource_Factory(baseUrlProvider, apiProvider);
    }

    public static RemoteBuzzBoosterConfigDataSource newInstance(String baseUrl, BuzzBoosterApi api) {
        return new RemoteBuzzBoosterConfigDataSource(baseUrl, api);
    }
}
