/*
 * Supplies SendFCMToken objects to the injector: get fetches an FCMService from the stored
 * provider and passes it through newInstance, which calls the constructor.
 */
package com.zenvitec.booster.internal.feature.notification.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendFCMToken_Factory implements Factory<SendFCMToken> {
    private final Provider<FCMService> provider;

    public SendFCMToken_Factory(Provider<FCMService> provider) {
        this.provider = provider;
    }

    public static SendFCMToken_Factory create(Provider<FCMService> provider) {
        return new SendFCMToken_Factory(provider);
    }

    public static SendFCMToken newInstance(FCMService fcmService) {
        return new SendFCMToken(fcmService);
    }

    @Override // javax.inject.Provider
    public SendFCMToken get() {
        // Nothing is cached, so every call builds a new SendFCMToken.
        return newInstance((FCMService) this.provider.get());
    }
}
