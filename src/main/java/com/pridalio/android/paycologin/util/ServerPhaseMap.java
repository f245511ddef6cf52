/*
 * Assigns DEMO 1, ALPHA 2 and REAL 3 at each constant's ordinal, so the numbers stay fixed
 * whatever order the enum declares.
 */
package com.pridalio.android.paycologin.util;

import payco.PaycoLoginEnvironment;

/**
 * Ordinal lookup table used by switches over {@link PaycoLoginEnvironment}.
 */
public abstract class ServerPhaseMap {
    public static final int[] $SwitchMap$sdk$ServerPhase = new int[PaycoLoginEnvironment.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError for that entry only, leaving its
        // slot 0, which matches no case.
        try {
            $SwitchMap$sdk$ServerPhase[PaycoLoginEnvironment.DEMO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$sdk$ServerPhase[PaycoLoginEnvironment.ALPHA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$sdk$ServerPhase[PaycoLoginEnvironment.REAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
