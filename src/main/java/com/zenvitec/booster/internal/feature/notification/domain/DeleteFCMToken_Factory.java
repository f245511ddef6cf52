/*
 * Builds DeleteFCMToken objects for dependency injection: create wraps a provider of FCMService,
 * and each get call pulls a service from it and hands it to newInstance, which calls the
 * constructor.
 */
package com.zenvitec.booster.internal.feature.notification.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteFCMToken_Factory implements Factory<DeleteFCMToken> {
    private final Provider<FCMService> provider;

    public DeleteFCMToken_Factory(Provider<FCMService> provider) {
        this.provider = provider;
    }

    public static DeleteFCMToken_Factory create(Provider<FCMService> provider) {
        return new DeleteFCMToken_Factory(provider);
    }

    public static DeleteFCMToken newInstance(FCMService fcmService) {
        return new DeleteFCMToken(fcmService);
    }

    @Override // javax.inject.Provider
    public DeleteFCMToken get() {
        // Asks the provider again on every call and returns a new DeleteFCMToken each time; no
        // instance is cached here.
        return newInstance((FCMService) this.provider.get());
    }
}
