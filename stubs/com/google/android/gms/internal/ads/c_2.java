// Stand-in for the Google Mobile Ads SDK (not served by any registry): a source that the hubs
// app.bridge.TaggedWrapper (tag 5) and io.sentry.h1_2 (kind 2) register a listener (F7.b_2) on; the
// stand-in never fires it.
package com.google.android.gms.internal.ads;

public interface c_2 {
    void j(Object listener);
}
