/*
 * Stateless Dagger factory kept as one shared instance, whose get builds a new
 * NativeAdTickerManager on every call without caching.
 */
package com.zenvitec.selberen.benefit.presentation.nativead;

import dagger.internal.Factory;

public final class NativeAdTickerManager_Factory implements Factory {

    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first used, and class initialisation runs once, so create
         * always returns the same factory.
         */
        private static final NativeAdTickerManager_Factory INSTANCE = new NativeAdTickerManager_Factory();

        public static NativeAdTickerManager_Factory getInstance() {
            return INSTANCE;
        }
    }

    public static NativeAdTickerManager_Factory create() {
        return InstanceHolder.getInstance();
    }

    public static NativeAdTickerManager newInstance() {
        return new NativeAdTickerManager();
    }

    @Override
    public NativeAdTickerManager get() {
        return newInstance();
    }
}
