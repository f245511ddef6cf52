/*
 * Supplies the SelbeRenTheme from the shared SelbeRenBenefitModule instance. The module call takes
 * no inputs, so every create() returns a single stateless factory from InstanceHolder.
 */
package com.zenvitec.selberen.benefit.di;

import dagger.internal.Factory;

import dagger.internal.Preconditions;
import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme;

public final class SelbeRenBenefitModule_ProvidesSelbeRenThemeFactory implements Factory<SelbeRenTheme> {

    @Override
    public SelbeRenTheme get() {
        return providesSelbeRenTheme();
    }

    public static SelbeRenBenefitModule_ProvidesSelbeRenThemeFactory create() {
        return InstanceHolder.instance();
    }

    public static SelbeRenTheme providesSelbeRenTheme() {
        SelbeRenTheme selbeRenTheme = SelbeRenBenefitModule.INSTANCE.providesSelbeRenTheme();
        // A null theme from the module throws NullPointerException here instead of reaching
        // callers.
        Preconditions.checkNotNullFromProvides(selbeRenTheme);
        return selbeRenTheme;
    }

    public static final class InstanceHolder {
        /**
         * Created once, when a create() call first loads InstanceHolder.
         */
        private static final SelbeRenBenefitModule_ProvidesSelbeRenThemeFactory INSTANCE = new SelbeRenBenefitModule_ProvidesSelbeRenThemeFactory();

        public static SelbeRenBenefitModule_ProvidesSelbeRenThemeFactory instance() {
            return INSTANCE;
        }
    }
}
