package com.zenvitec.selberen.benefit.presentation.media;

import Lb.a_2;

import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdTickerManager;

public final class TickerView_MembersInjector implements a_2 {
    private final xd.a_2 provider;

    public TickerView_MembersInjector(xd.a_2 daggerProvider) {
        this.provider = daggerProvider;
    }

    public static a_2 create(xd.a_2 daggerProvider) {
        return new TickerView_MembersInjector(daggerProvider);
    }

    /**
     * Assigns the field directly, so nativeAdTickerManager must not be private in TickerView.
     */
    public static void injectNativeAdTickerManager(TickerView tickerView, NativeAdTickerManager nativeAdTickerManager) {
        tickerView.nativeAdTickerManager = nativeAdTickerManager;
    }

    /**
     * Calls the provider on each injection. Whether instances are shared depends on the provider's
     * binding.
     */
    public void injectMembers(TickerView instance) {
        injectNativeAdTickerManager(instance, (NativeAdTickerManager) this.provider.get());
    }

    public void injectMembers(Object instance) {
        injectMembers((TickerView) instance);
    }
}
