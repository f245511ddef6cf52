/*
 * Dagger members injector that supplies each NativeAdView with a SelbeRenNavigator taken from the
 * provider when injectMembers is called.
 */
package com.zenvitec.selberen.benefit.presentation.nativead;

import javax.inject.Provider;
import dagger.MembersInjector;

import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator;

public final class NativeAdView_MembersInjector implements MembersInjector {
    private final Provider provider;

    public NativeAdView_MembersInjector(Provider daggerProvider) {
        this.provider = daggerProvider;
    }

    public static MembersInjector create(Provider daggerProvider) {
        return new NativeAdView_MembersInjector(daggerProvider);
    }

    /**
     * Injects through the setter rather than a field, so any logic in setSelbeRenNavigator runs.
     */
    public static void injectSetSelbeRenNavigator(NativeAdView nativeAdView, SelbeRenNavigator selbeRenNavigator) {
        nativeAdView.setSelbeRenNavigator(selbeRenNavigator);
    }

    public void injectMembers(NativeAdView instance) {
        // The provider is asked on each injection, so sharing of the navigator between views
        // follows the binding's scope.
        injectSetSelbeRenNavigator(instance, (SelbeRenNavigator) this.provider.get());
    }

    /**
     * Untyped bridge required by MembersInjector; any argument that is not a NativeAdView fails
     * the cast with ClassCastException.
     */
    public void injectMembers(Object instance) {
        injectMembers((NativeAdView) instance);
    }
}
