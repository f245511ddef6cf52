package com.zenvitec.selberen.benefit.presentation.nativead;

import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator;

public final class NativeAdView_MembersInjector implements Lb.a_2 {
    private final xd.a_2 provider;

    public NativeAdView_MembersInjector(xd.a_2 daggerProvider) {
        this.provider = daggerProvider;
    }

    public static Lb.a_2 create(xd.a_2 daggerProvider) {
        return new NativeAdView_MembersInjector(daggerProvider);
    }

    /**
     * Injects through the setter rather than a field, so any logic in setSelbeRenNavigator runs.
     */
    public static void injectSetSelbeRenNavigator(NativeAdView nativeAdView, SelbeRenNavigator selbeRenNavigator) {
        nativeAdView.setSelbeRenNavigator(selbeRenNavigator);
    }

    public void injectMembers(NativeAdView instance) {
        // Calls the provider once per injected view.
        injectSetSelbeRenNavigator(instance, (SelbeRenNavigator) this.provider.get());
    }

    public void injectMembers(Object instance) {
        injectMembers((NativeAdView) instance);
    }
}
