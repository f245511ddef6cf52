// Stand-in for the Google Mobile Ads SDK (not served by any registry): a callback of a future's outcome.
package com.google.android.gms.internal.ads;

import androidx.annotation.Nullable;

public interface Pw {
    void zzb(@Nullable Object result);

    void o(Throwable error);
}
