/*
 * Provides InquiryGetNotificationCountUseCase objects through one shared factory: create() returns
 * the single instance kept in InstanceHolder, and get() delegates to newInstance(), so every
 * request builds a fresh use case with its no-argument constructor.
 */
package com.zenvitec.selberen.benefit.presentation.feed.toolbar.menu.inquiry;

import dagger.internal.Factory;

public final class InquiryGetNotificationCountUseCase_Factory implements Factory<InquiryGetNotificationCountUseCase> {
    @Override
    public InquiryGetNotificationCountUseCase get() {
        return newInstance();
    }

    public static InquiryGetNotificationCountUseCase_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static InquiryGetNotificationCountUseCase newInstance() {
        return new InquiryGetNotificationCountUseCase();
    }

    /**
     * INSTANCE is built once, when the JVM first initializes InstanceHolder.
     */
    public static final class InstanceHolder {
        private static final InquiryGetNotificationCountUseCase_Factory INSTANCE = new InquiryGetNotificationCountUseCase_Factory();

        public static InquiryGetNotificationCountUseCase_Factory getInstance() {
            return INSTANCE;
        }
    }
}
