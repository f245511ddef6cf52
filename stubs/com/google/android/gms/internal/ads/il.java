// Stand-in for the Google Mobile Ads SDK (not served by any registry): an ad's event sink (d takes a message).
package com.google.android.gms.internal.ads;

public final class il {
    public Sink d;

    public interface Sink {
        void b(String message);
    }
}
