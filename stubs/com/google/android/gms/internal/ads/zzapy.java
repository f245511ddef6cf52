// Stand-in for the Google Mobile Ads SDK (not served by any registry): the error that its request
// callbacks (app.bridge.TaggedWrapper's error listener kind) pass on.
package com.google.android.gms.internal.ads;

public class zzapy extends Exception {
}
