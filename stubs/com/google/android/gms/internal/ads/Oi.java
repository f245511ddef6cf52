// Stand-in for the Google Mobile Ads SDK (not served by any registry): the asset keys a click counts for (this stand-in knows none).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class Oi {
    public static final List<String> p = new ArrayList<>();
}
