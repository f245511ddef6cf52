// Stand-in for the Google Mobile Ads SDK (not served by any registry): a poster of tasks (c runs what b1 gets).
package com.google.android.gms.internal.ads;

public final class Mr {
    public Poster c;

    public interface Poster {
        void b1(Object task);
    }
}
