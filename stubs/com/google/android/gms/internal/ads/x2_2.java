// Stand-in for the Google Mobile Ads SDK (not served by any registry): a callback type that
// app.bridge.TaggedWrapper implements; nothing calls a member of it.
package com.google.android.gms.internal.ads;

public interface x2_2 {
}
