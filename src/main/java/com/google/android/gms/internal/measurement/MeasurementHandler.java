/*
 * Concrete g2_2 subclass that only forwards its h2_2 argument to the superclass constructor.
 */
package com.google.android.gms.internal.measurement;

public final class MeasurementHandler extends g2_2 {
    public MeasurementHandler(h2_2 source) {
        super(source);
    }
}
