// Stand-in for the Google Mobile Ads SDK (not served by any registry): its copy of Guava's collection builder; l gives the capacity to grow an array to.
package com.google.android.gms.internal.ads;

public final class Yu {
    /** At least minCapacity, and half as large again as oldCapacity (plus one) when that is more. */
    public static int l(int oldCapacity, int minCapacity) {
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
