// Stand-in for the Google Mobile Ads SDK (not served by any registry): a listener that tasks are posted for (passed along only).
package com.google.android.gms.internal.ads;

public final class Hr {
}
