// Stand-in for the Google Mobile Ads SDK (not served by any registry): its copy of Guava's argument checks; o checks that a count is not negative.
package com.google.android.gms.internal.ads;

public final class Nt {
    public static int o(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
