/*
 * Supplies FCMServiceImpl objects. The factory keeps one provider for the BuzzBoosterApi and one
 * for a String, and get combines one value from each into a new service through newInstance.
 */
package com.zenvitec.booster.internal.feature.notification.infrastructure;

import dagger.internal.Factory;

import com.zenvitec.booster.internal.library.network.BuzzBoosterApi;

import javax.inject.Provider;

public final class FCMServiceImpl_Factory implements Factory<FCMServiceImpl> {
    private final Provider<BuzzBoosterApi> apiProvider;
    /**
     * Typed only as String; its value is handed to FCMServiceImpl as the key argument.
     */
    private final Provider<String> keyProvider;

    public FCMServiceImpl_Factory(Provider<BuzzBoosterApi> apiProvider, Provider<String> keyProvider) {
        this.apiProvider = apiProvider;
        this.keyProvider = keyProvider;
    }

    public static FCMServiceImpl_Factory create(Provider<BuzzBoosterApi> apiProvider, Provider<String> keyProvider) {
        return new FCMServiceImpl_Factory(apiProvider, keyProvider);
    }

    public static FCMServiceImpl newInstance(BuzzBoosterApi buzzBoosterApi, String key) {
        return new FCMServiceImpl(buzzBoosterApi, key);
    }

    @Override // javax.inject.Provider
    public FCMServiceImpl get() {
        // The API provider is queried before the key provider because Java evaluates arguments
        // left to right, and both are queried on every call.
        return newInstance((BuzzBoosterApi) this.apiProvider.get(), (String) this.keyProvider.get());
    }
}
