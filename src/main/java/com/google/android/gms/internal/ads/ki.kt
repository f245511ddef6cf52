package com.google.android.gms.internal.ads

import android.net.Uri
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.ParsingLoadable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * The small callbacks that io.sentry.h1_2 builds by kind (R8 merged them into ki):
 * kind 8 parses with the parser held and keeps only the parts of the held stream keys (ExoPlayer's
 * FilteringManifestParser); kind 27 combines the outer value held with each inner value (RxJava's
 * flat-map-with-combiner inner function); kind 26 (MediaUtils) is a native library found in an APK:
 * the still-open zip [b] and the library's entry [c].
 */
class ki(@JvmField val kind: Int, @JvmField val primary: Any?, @JvmField val secondary: Any?) :
    ParsingLoadable.Parser<HlsPlaylist>, Function<Any, Any> {

    constructor(kind: Int) : this(kind, null, null)

    @JvmField var b: ZipFile? = null
    @JvmField var c: ZipEntry? = null

    override fun parse(uri: Uri, inputStream: InputStream): HlsPlaylist {
        val manifest = (primary as ParsingLoadable.Parser<HlsPlaylist>).parse(uri, inputStream)
        val streamKeys = secondary as List<StreamKey>
        // No stream keys means no filter: the whole manifest is kept.
        return if (streamKeys.isEmpty()) manifest else manifest.copy(streamKeys)
    }

    override fun apply(value: Any): Any = (primary as BiFunction<Any, Any, Any>).apply(secondary!!, value)
}
