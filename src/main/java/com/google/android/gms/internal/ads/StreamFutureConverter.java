/*
 * Turns an InputStream into a FutureResult according to the kind fixed at construction. Kinds 0
 * and 1 pair the stream with the stored zzbvx. Any other kind writes the decoded text into that
 * zzbvx's field j and returns the same object.
 */
package com.google.android.gms.internal.ads;

import async.FutureResult;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class StreamFutureConverter implements Fw {
    public final int kind;
    public final zzbvx target;

    public StreamFutureConverter(zzbvx requestContext, int i) {
        this.kind = i;
        this.target = requestContext;
    }

    // Kinds 0 and 1 wrap the stream; any other kind reads it fully as UTF-8 text into the target.
    @Override
    public final FutureResult zza(Object obj) throws IOException {
        switch (this.kind) {
            case 0:
                InputStream inputStream = (InputStream) obj;
                zzbvx requestContext = this.target;
                return tt.i0(new StreamHolder(inputStream, requestContext));
            case 1:
                InputStream inputStream2 = (InputStream) obj;
                zzbvx requestContext2 = this.target;
                return tt.i0(new StreamHolder(inputStream2, requestContext2));
            default:
                byte[] bytes = Wv.a((InputStream) obj);
                zzbvx requestContext3 = this.target;
                // Overwrites any earlier value of j on the shared target, and malformed UTF-8
                // becomes replacement characters instead of throwing.
                requestContext3.j = new String(bytes, StandardCharsets.UTF_8);
                return tt.i0(requestContext3);
        }
    }
}
