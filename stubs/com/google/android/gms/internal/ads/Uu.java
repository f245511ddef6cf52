// Stand-in for the Google Mobile Ads SDK (not served by any registry): a list builder's seed (its copy of Guava's; passed along only).
package com.google.android.gms.internal.ads;

public class Uu {
}
