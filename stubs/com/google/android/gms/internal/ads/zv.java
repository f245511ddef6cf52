// Stand-in for the Google Mobile Ads SDK (not served by any registry): an immutable list (its copy of Guava's).
package com.google.android.gms.internal.ads;

import java.util.AbstractList;

public abstract class zv extends AbstractList<Object> {
}
