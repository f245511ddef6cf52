/*
 * Supplies an SdkFeedGame from the shared SelbeRenBenefitModule instance. The module call takes no
 * inputs, so one stateless factory object, held in InstanceHolder, is returned by every create().
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.presentation.feed.game.SdkFeedGame;

public final class SelbeRenBenefitModule_ProvidesBuzzRouletteFactory implements Factory<SdkFeedGame> {

    @Override
    public SdkFeedGame get() {
        return providesBuzzRoulette();
    }

    public static SelbeRenBenefitModule_ProvidesBuzzRouletteFactory create() {
        return InstanceHolder.instance();
    }

    public static SdkFeedGame providesBuzzRoulette() {
        // Each call asks the module again, and the module decides whether the same SdkFeedGame
        // comes back.
        SdkFeedGame sdkFeedGame = SelbeRenBenefitModule.INSTANCE.providesBuzzRoulette();
        Preconditions.checkNotNullFromProvides(sdkFeedGame);
        return sdkFeedGame;
    }

    /**
     * The JVM builds INSTANCE only when this holder class is first used, which is on the first
     * create().
     */
    public static final class InstanceHolder {
        private static final SelbeRenBenefitModule_ProvidesBuzzRouletteFactory INSTANCE = new SelbeRenBenefitModule_ProvidesBuzzRouletteFactory();

        public static SelbeRenBenefitModule_ProvidesBuzzRouletteFactory instance() {
            return INSTANCE;
        }
    }
}
