/*
 * Injects a SelbeRenNavigator into an existing SelbeRenInterstitial: injectMembers fetches one
 * from the Provider and passes it to the static inject method, which goes through the instance's
 * setter rather than writing a field.
 */
package com.zenvitec.selberen.benefit.presentation.interstitial;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.zenvitec.selberen.benefit.presentation.navigation.SelbeRenNavigator;

public final class SelbeRenInterstitial_MembersInjector implements MembersInjector<SelbeRenInterstitial> {
    private final Provider<SelbeRenNavigator> navigatorProvider;

    @Override
    public void injectMembers(SelbeRenInterstitial instance) {
        injectSetSelbeRenNavigatorInternal$selberen_benefit_interstitial_release(instance, this.navigatorProvider.get());
    }

    public SelbeRenInterstitial_MembersInjector(Provider<SelbeRenNavigator> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    public static MembersInjector<SelbeRenInterstitial> create(
            Provider<SelbeRenNavigator> navigatorProvider) {
        return new SelbeRenInterstitial_MembersInjector(navigatorProvider);
    }

    /**
     * The call below must name the setter on SelbeRenInterstitial exactly, including its long
     * suffix; renaming that setter means renaming this call too.
     */
    public static void injectSetSelbeRenNavigatorInternal$selberen_benefit_interstitial_release(
            SelbeRenInterstitial instance, SelbeRenNavigator navigator) {
        instance.setSelbeRenNavigatorInternal$selberen_benefit_interstitial_release(navigator);
    }
}
