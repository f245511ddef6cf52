// Stand-in for the Google Mobile Ads SDK (not served by any registry): a listener told of a
// request's error (app.bridge.TaggedWrapper implements it).
package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

public interface qt {
    void h(@Nullable zzapy error);
}
