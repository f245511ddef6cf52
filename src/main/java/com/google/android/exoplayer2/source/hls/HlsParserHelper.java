/*
 * Static wrappers that set boolean or string parameters on a caller-owned MediaParser, forward
 * reads and length queries to a MediaParser.InputReader, query the platform SDK extension version,
 * and clear a View's window-insets animation callback. Nothing is cached or shared between calls;
 * each method acts only on the object passed in.
 */
package com.google.android.exoplayer2.source.hls;

import android.media.MediaParser;
import android.os.ext.SdkExtensions;
import android.view.View;

public abstract class HlsParserHelper {
    public static void setIgnoreSpliceInfoStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreSpliceInfoStream", Boolean.TRUE);
    }

    public static void setHlsMode(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.mode", "hls");
    }

    public static void setIgnoreAacStream(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ts.ignoreAacStream", Boolean.TRUE);
    }

    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(30);
    }

    /**
     * Returns whatever the reader returns: the number of bytes written into bArr starting at
     * offset i, at most i2 bytes, or -1 once the input is exhausted.
     */
    public static int readFromInputReader(MediaParser.InputReader inputReader, byte[] bArr, int i, int i2) throws java.io.IOException {
        return inputReader.read(bArr, i, i2);
    }

    /**
     * Yields -1 when the total input length is unknown, following the InputReader contract.
     */
    public static long getInputLength(MediaParser.InputReader inputReader) {
        return inputReader.getLength();
    }

    /**
     * Unchecked cast: any argument that is not an InputReader throws ClassCastException, while
     * null passes through as null.
     */
    public static MediaParser.InputReader toInputReader(Object obj) {
        return (MediaParser.InputReader) obj;
    }

    public static void setIgnoreTimestampOffset(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.ignoreTimestampOffset", Boolean.TRUE);
    }

    public static void setOverrideInBandCaptionDeclarations(MediaParser mediaParser, Boolean value) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", value);
    }

    /**
     * Passing null removes whatever callback was previously registered on the view.
     */
    public static void clearWindowInsetsAnimationCallback(View view) {
        view.setWindowInsetsAnimationCallback(null);
    }
}
