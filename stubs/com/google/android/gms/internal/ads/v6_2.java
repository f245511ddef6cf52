// Stand-in for the Google Mobile Ads SDK (not served by any registry): a flag of the SDK's flag set.
package com.google.android.gms.internal.ads;

public final class v6_2 {
}
