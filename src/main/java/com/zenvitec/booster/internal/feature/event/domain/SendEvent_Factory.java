/*
 * Dagger factory for the SendEvent use case. Its get method obtains a SendEventService from the
 * provider and wraps it in a new SendEvent, and newInstance does the same construction without a
 * provider.
 */
package com.zenvitec.booster.internal.feature.event.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendEvent_Factory implements Factory {
    private final Provider serviceProvider;

    public SendEvent_Factory(Provider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public SendEvent get() {
        return newInstance((SendEventService) this.serviceProvider.get());
    }

    public static SendEvent_Factory create(Provider serviceProvider) {
        return new SendEvent_Factory(serviceProvider);
    }

    public static SendEvent newInstance(SendEventService service) {
        return new SendEvent(service);
    }
}
