/*
 * Immutable pairing of an InputStream with a zzbvx, so both travel together as one result value.
 */
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public final class StreamHolder {
    public final InputStream stream;
    public final zzbvx context;

    public StreamHolder(InputStream inputStream, zzbvx requestContext) {
        this.stream = inputStream;
        this.context = requestContext;
    }
}
