/*
 * Callback that receives sample bytes together with two int values and a SampleDescriptor.
 */
package com.google.android.gms.internal.ads;

import sample.SampleDescriptor;

public interface BufferConsumer {
    void onSampleData(int i, int i2, SampleDescriptor descriptor, byte[] bArr);
}
