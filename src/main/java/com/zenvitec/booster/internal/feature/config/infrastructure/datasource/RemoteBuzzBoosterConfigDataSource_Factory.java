/*
 * Dagger factory for RemoteBuzzBoosterConfigDataSource. Each get call takes a base URL string and
 * a BuzzBoosterApi from their providers and passes them, in that order, to the data source
 * constructor.
 */
package com.zenvitec.booster.internal.feature.config.infrastructure.datasource;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class RemoteBuzzBoosterConfigDataSource_Factory implements Factory {
    /**
     * Supplies the base URL as a plain String. Because of the cast in get, this provider must
     * yield a String, or get throws ClassCastException.
     */
    private final Provider baseUrlProvider;

    private final Provider apiProvider;

    public RemoteBuzzBoosterConfigDataSource_Factory(Provider baseUrlProvider,
                                                     Provider apiProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public RemoteBuzzBoosterConfigDataSource get() {
        return newInstance((String) this.baseUrlProvider.get(), (BuzzBoosterApi) this.apiProvider.get());
    }

    public static RemoteBuzzBoosterConfigDataSource_Factory create(Provider baseUrlProvider,
                                                                   Provider apiProvider) {
        return new RemoteBuzzBoosterConfigDataSource_Factory(baseUrlProvider, apiProvider);
    }

    /**
     * Builds the data source directly from values the caller already holds, without going through
     * the providers.
     */
    public static RemoteBuzzBoosterConfigDataSource newInstance(String baseUrl, BuzzBoosterApi api) {
        return new RemoteBuzzBoosterConfigDataSource(baseUrl, api);
    }
}
