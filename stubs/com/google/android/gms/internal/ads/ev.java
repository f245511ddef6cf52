// Stand-in for the Google Mobile Ads SDK (not served by any registry): an immutable list over an array (its copy of Guava's); r makes one of the first count items.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public final class ev extends zv {
    private final Object[] items;

    private ev(Object[] items) {
        this.items = items;
    }

    public static zv r(int count, Object[] items) {
        return new ev(Arrays.copyOf(items, count));
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
