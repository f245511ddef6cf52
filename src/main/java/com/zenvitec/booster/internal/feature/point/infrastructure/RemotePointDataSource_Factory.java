/*
 * Supplies RemotePointDataSource objects that need a BuzzBoosterApi and a String. Both providers
 * are stored on construction, and each get call reads one value from each and passes them to
 * newInstance.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class RemotePointDataSource_Factory implements Factory<RemotePointDataSource> {
    private final Provider<BuzzBoosterApi> apiProvider;
    /**
     * Typed only as String; its value is passed to the data source as the key argument.
     */
    private final Provider<String> keyProvider;

    public RemotePointDataSource_Factory(Provider<BuzzBoosterApi> apiProvider, Provider<String> keyProvider) {
        this.apiProvider = apiProvider;
        this.keyProvider = keyProvider;
    }

    public static RemotePointDataSource_Factory create(Provider<BuzzBoosterApi> apiProvider, Provider<String> keyProvider) {
        return new RemotePointDataSource_Factory(apiProvider, keyProvider);
    }

    public static RemotePointDataSource newInstance(BuzzBoosterApi buzzBoosterApi, String key) {
        return new RemotePointDataSource(buzzBoosterApi, key);
    }

    @Override // javax.inject.Provider
    public RemotePointDataSource get() {
        // The API provider is read before the key provider because Java evaluates arguments left
        // to right, and a new data source is made on each call.
        return newInstance((BuzzBoosterApi) this.apiProvider.get(), (String) this.keyProvider.get());
    }
}
