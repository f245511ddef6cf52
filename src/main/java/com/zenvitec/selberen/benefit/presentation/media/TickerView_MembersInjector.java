/*
 * Dagger members injector that, for each TickerView passed to injectMembers, asks the provider for
 * a NativeAdTickerManager and writes it straight into the view's field.
 */
package com.zenvitec.selberen.benefit.presentation.media;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdTickerManager;

public final class TickerView_MembersInjector implements MembersInjector {
    private final Provider provider;

    public TickerView_MembersInjector(Provider daggerProvider) {
        this.provider = daggerProvider;
    }

    public static MembersInjector create(Provider daggerProvider) {
        return new TickerView_MembersInjector(daggerProvider);
    }

    public static void injectNativeAdTickerManager(TickerView tickerView, NativeAdTickerManager nativeAdTickerManager) {
        tickerView.nativeAdTickerManager = nativeAdTickerManager;
    }

    public void injectMembers(TickerView instance) {
        // The provider is queried on every injection, so whether views share a manager depends on
        // how that binding is scoped.
        injectNativeAdTickerManager(instance, (NativeAdTickerManager) this.provider.get());
    }

    /**
     * Untyped bridge required by MembersInjector; passing anything other than a TickerView throws
     * ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((TickerView) instance);
    }
}
