// Stand-in for the Google Mobile Ads SDK (not served by any registry): takes a request's error.
package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

public interface ic_2 {
    void c(@Nullable zzapy error);
}
