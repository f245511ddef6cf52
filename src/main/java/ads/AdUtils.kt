/*
 * Gathers standalone helpers that share no state with each other: parsing an ad-response JSON
 * object into AdInfo, building SQL placeholder lists, bridging a Task into a suspending call,
 * probing MediaCodec output and MediaFormat keys, reading and skipping bit fields from a
 * BitReader, and packaging errors and zipped Singles for callers. Only parseBlocks calls another
 * helper here, readVariableLength, so the bit-reading helpers must be given a reader positioned at
 * the fields they expect; the rest can be called in any order.
 */
package ads

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.SystemClock
import android.util.Log
import com.google.common.math.IntMath as Bits
import com.google.android.exoplayer2.util.ParsableBitArray as BitReader
import com.google.android.exoplayer2.util.Assertions as Checks
import com.google.android.gms.tasks.Task
import com.naver.gfpsdk.internal.AdChoice
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AdSize2
import com.naver.gfpsdk.internal.AdStyle
import com.naver.gfpsdk.internal.RewardedInfo
import db.DatabaseWrapper
import executors.ImmediateExecutor
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore.FlutterError
import io.reactivex.Single
import codec.AdCodec
import kotlinx.coroutines.suspendCancellableCoroutine
import nativedata.NativeDataParser
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import refs.DatabaseRefHolder
import io.reactivex.internal.functions.Functions as RxSchedulers
import com.otaliastudios.transcoder.sink.DataSink as BufferSink
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions as SampleSummary
import track.MediaType
import com.google.android.exoplayer2.trackselection.ExoTrackSelection as TrackSelectionArray
import io.reactivex.functions.BiFunction as PairFactory
import vast.ValueMapper
import xml.XmlUtils
import io.reactivex.internal.operators.single.SingleZipArray as ZipSingle
import java.util.TreeMap
import kotlin.math.max

object AdUtils {
    
    var appContext: Context? = null
    

    // The VAST document parser (parseConfigXml) is vast.VastLoader.parseConfigXml.


    fun parseAdResponse(obj: JSONObject?): AdInfo? {
        // Any exception thrown while reading the object escapes this block, and the method then
        // returns null; the nested runCatching calls instead turn a failure in one optional
        // section into a null field, so the rest of the response still parses.
        runCatching {
            if (obj == null) return null
            // optString, optInt and optLong give default values rather than null for missing keys,
            // so these plain fields are never null.
            val adm = obj.optString("adm")
            val responseSize: AdSize2? = runCatching {
                obj.optJSONObject("responseSize")?.run {
                    AdSize2(optInt("width"), optInt("height"))
                }
            }.getOrNull()

            val requestSizes = AdCodec.toList<AdSize2>(obj.optJSONArray("requestSizes"), ValueMapper.PARSE_SIZE)

            val jSdkRequestInfo = obj.optJSONObject("sdkRequestInfo")
            // A TreeMap keeps the request-info keys sorted; every value is read with optString, so
            // numbers or nested objects arrive as their string text.
            val sdkRequestInfo = TreeMap<String, String>()
            jSdkRequestInfo?.run {
                keys().forEach {
                    sdkRequestInfo[it] = this.optString(it)
                }
            }
            val timeout = obj.optLong("timeout")
            val template = obj.optString("template")
            val bidPrice = obj.optString("bidPrice")
            val nativeData = NativeDataParser.parse(obj.optJSONObject("nativeData"))

            val adStyle = runCatching {
                obj.optJSONObject("adStyle")?.run {
                    val t = optString("type")
                    val id = optString("id")
                    AdStyle(t, id)
                }
            }.getOrNull()
            val adChoice = runCatching {
                obj.optJSONObject("adchoice")?.run {
                    val priv = optString("priv")
                    val mute = optString("mute")
                    AdChoice(priv, mute)
                }
            }.getOrNull()

            val exp = obj.optLong("exp")

            val baseUrl = obj.optString("baseUrl")

            val videoLoadTimeout: Long = obj.optLong("videoLoadTimeout")

            val rewardedInfo = runCatching {
                obj.optJSONObject("rewardedInfo")?.run {
                    val rewardGrant = optLong("rewardGrant")
                    // showCloseButton falls back to 0 when absent.
                    RewardedInfo(
                        rewardGrant,
                            optInt("showCloseButton", 0),
                    )
                }
            }.getOrNull()
            return AdInfo(
                adm,
                responseSize, requestSizes,
                sdkRequestInfo, timeout, template,
                bidPrice, nativeData,
                adStyle, adChoice,
                exp, baseUrl, videoLoadTimeout, rewardedInfo
            )
        }
        return null
    }

    /**
     * Writes n comma-separated question marks for a SQL list, e.g. n = 3 gives "?,?,?"; an n of
     * zero or less appends nothing.
     */
    fun appendPlaceholders(n: Int, sbout: StringBuilder) {
        for (i in 0 until n) {
            sbout.append("?")
            if (i < n - 1) {
                sbout.append(",");
            }
        }

    }

    suspend fun Task<*>.awaitTask(): Any? {
        // A finished task is resolved without suspending: a failure is rethrown first, then
        // cancellation becomes a CancellationException, and only otherwise is the result returned.
        return if (isComplete) {
            val e = exception
            if (e != null) {
                throw e
            } else if (isCanceled) {
                throw java.util.concurrent.CancellationException("Task $this was cancelled normally.")
            } else {
                result
            }
        } else {
            // An unfinished task suspends the coroutine and registers a completion listener, run
            // on ImmediateExecutor.INSTANCE, that is built around the continuation.
            suspendCancellableCoroutine<Any?> { cont ->
                addOnCompleteListener(ImmediateExecutor.INSTANCE, io.flutter.plugin.editing.a_2(cont))
            }
        }

    }

    fun TrackSelectionArray.summarizeTrackedSamples(): SampleSummary {
        // Exclusion is checked against one elapsedRealtime snapshot, so every track is judged at
        // the same instant.
        val now = SystemClock.elapsedRealtime()
        val count = length()
        var excluded = 0
        for (i in 0 until count) {
            if (isTrackExcluded(i, now)) {
                excluded++
            }
        }
        // Reports one location with none excluded, followed by the track total and the excluded
        // count; e.g. 4 tracks with 1 excluded gives (1, 0, 4, 1).
        return SampleSummary(1, 0, count, excluded)
    }

    fun dequeueOutputFormat(
        codec: MediaCodec, listener: BufferSink, bufferInfo: MediaCodec.BufferInfo
    ): MediaFormat? {
        // Polls with a zero timeout so it never blocks; only a format change yields a MediaFormat.
        return when (val outputBufferId = codec.dequeueOutputBuffer(bufferInfo, 0)) {
            MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                // A buffers-changed signal carries no data, so the codec is polled again at once.
                dequeueOutputFormat(codec, listener, bufferInfo)
            }
            MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                codec.outputFormat
            }
            MediaCodec.INFO_TRY_AGAIN_LATER -> {
                null
            }
            else -> {
                // A real data buffer is handed back without rendering, so the codec can reuse it
                // while the caller waits for the format.
                codec.releaseOutputBuffer(outputBufferId, false)
                null
            }
        }
    }

    fun equalsNullSafe(a: Any?, b: Any?): Boolean {
        // Kotlin's == calls equals only when a is non-null, so two nulls compare equal and a
        // single null gives false.
        return a == b
    }



    fun getOrCreateDatabaseWrapper(
        refHolder: DatabaseRefHolder,
        sqLiteDatabase: SQLiteDatabase
    ): DatabaseWrapper {
        // The cached wrapper is reused only while it wraps an equal database; otherwise a new
        // wrapper replaces it in the holder, so later calls with the same database get that one
        // back.
        var databaseWrapper = refHolder.wrapper as DatabaseWrapper?
        if (databaseWrapper == null || databaseWrapper.database != sqLiteDatabase) {
            databaseWrapper = DatabaseWrapper(sqLiteDatabase)
            refHolder.wrapper = databaseWrapper
        }
        return databaseWrapper
    }

    fun hasRequiredKeys(type: MediaType, format: MediaFormat): Boolean {
        // A video format without a frame rate is given 24 in place, which mutates the caller's
        // format and means the frame-rate check below cannot fail for video.
        if (type == MediaType.VIDEO && !format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 24)
        }

        // Any type other than AUDIO or VIDEO throws instead of returning false.
        return when (type) {
            MediaType.AUDIO -> format.containsKey(MediaFormat.KEY_MIME) &&
                    format.containsKey(MediaFormat.KEY_CHANNEL_COUNT) &&
                    format.containsKey(MediaFormat.KEY_SAMPLE_RATE)

            MediaType.VIDEO -> format.containsKey(MediaFormat.KEY_MIME) &&
                    format.containsKey(MediaFormat.KEY_HEIGHT) &&
                    format.containsKey(MediaFormat.KEY_WIDTH) &&
                    format.containsKey(MediaFormat.KEY_FRAME_RATE)

            else -> throw RuntimeException("Unexpected type: $type")
        }
    }



    fun readVariableLength(input: BitReader, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
        // Each width must be at most 31 so that 1 shl width fits in a positive Int.
        Checks.checkArgument(max(max(firstBits, secondBits), thirdBits) <= 31)
        var value = -1
        // First chunk.
        val firstBitsMax = (1 shl firstBits) - 1
        val secondBitsMax = (1 shl secondBits) - 1

        // The result is discarded; checkedAdd throws ArithmeticException if the largest possible
        // total would overflow an Int.
        Bits.checkedAdd(Bits.checkedAdd(firstBitsMax, secondBitsMax), 1 shl thirdBits)

        // Returns -1 whenever the reader lacks the bits for the next chunk. Example with widths 5,
        // 8, 16: a first chunk of 12 returns 12; 31 followed by 10 returns 41; 31, 255 and then
        // 100 returns 386.
        if (input.bitsLeft() < firstBits) {
            return value
        }
        value = input.readBits(firstBits)
        if (value != firstBitsMax) {
            return value
        }
        // Second chunk.
        if (input.bitsLeft() < secondBits) {
            return -1
        }
        val moreValue = input.readBits(secondBits)
        value += moreValue
        if (moreValue != secondBitsMax) {
            return value
        }
        // Third chunk.
        if (input.bitsLeft() < thirdBits) {
            return -1
        }
        val otherValue = input.readBits(thirdBits)
        value += otherValue
        return value
    }


    /**
     * Throws IllegalArgumentException carrying message when o is null; any non-null value passes.
     */
    fun checkNotNull(o: Any?, message: String) {
        if (o == null) {
            throw IllegalArgumentException(message)
        }
    }


    fun BitReader.skipFlags() {
        // Skips 3 then 8 fixed bits, reads two flags in order, and skips 5 more bits if the first
        // is set and 6 if the second is.
        skipBits(3)
        skipBits(8)
        val spsTemporalLayersByteAlignedFlag = readBit()
        val spsInterLayerByteAlignedFlag = readBit()
        if (spsTemporalLayersByteAlignedFlag) {
            skipBits(5)
        }
        if (spsInterLayerByteAlignedFlag) {
            skipBits(6)
        }
    }

    // Skips a list of blocks whose layout depends on a 2-bit kind field.
    fun BitReader.parseBlocks() {
        // Kind 0 skips a fixed 6 bits; kinds 1 to 3 first read an entry count as a 5/8/16-bit
        // variable length plus one, so a truncated count of -1 becomes zero entries.
        val blockCounts = readBits(2)
        var bodyCount = 0
        if (blockCounts == 0) {
            return skipBits(6);
        }
        bodyCount = readVariableLength(this, 5, 8, 16) + 1
        var numDims = 0
        val upperV: Int
        val lenv: Int
        if (blockCounts == 1) {
            // Kind 1 entries are a fixed 7 bits each, e.g. 3 entries skip 21 bits; kind 3 reads
            // the count and skips nothing more.
            return skipBits(bodyCount * 7)
        } else if (blockCounts == 2) {
            // For kind 2, the flag picks a scale of 1 with 7- and 8-bit fields, or a scale of 5
            // with 5- and 6-bit fields.
            val hasUpperValues = readBit()
            if (hasUpperValues) {
                upperV = 1
            } else {
                upperV = 5
            }
            numDims = if (hasUpperValues) 7 else 5
            lenv = if (hasUpperValues) 8 else 6
            var idx = 0
            while (idx < bodyCount) {
                var value: Int
                // A set leading bit marks a 7-bit entry whose value counts as zero.
                if (readBit()) {
                    value = 0
                    skipBits(7)
                } else {
                    // A 2-bit code of 3 adds a length field, followed by one bit when the scaled
                    // length is non-zero.
                    if (readBits(2) == 3) {
                        val len = readBits(numDims)
                        if (len * upperV != 0) {
                            skipBit()
                        }
                    }
                    // The value is scaled, e.g. a 6-bit read of 36 with scale 5 gives 180; values
                    // other than 0 and 180 carry one extra bit before the trailing bit.
                    value = readBits(lenv) * upperV
                    if (value != 0 && value != 180) {
                        skipBit()
                    }
                    skipBit()
                }
                // For values other than 0 and 180, a set bit makes this entry count twice, so the
                // loop covers bodyCount entries in fewer iterations.
                if (value != 0 && value != 180 && readBit()) {
                    idx++
                }
                idx++
            }
        }

    }

    fun errorToList(e: Exception): ArrayList<Any?> {
        // Always three elements: a FlutterError contributes only its message in the middle slot,
        // while any other exception gives its text, its simple class name, and its cause plus
        // stack trace.
        val list = ArrayList<Any?>(3)
        if (e is FlutterError) {
            list.add(null)
            list.add(e.message)
            list.add(null)
        } else {
            list.add(e.toString())
            list.add(e.javaClass.simpleName)
            list.add("Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
        }
        return list
    }

    fun Single<Any>.zipSingles(
        other: Single<Any>
    ): Single<Any> {
        // The BiFunction is adapted to the array form ZipSingle expects, receiving results in
        // source order, so the Pair holds this Single's value first.
        val zipper = RxSchedulers.toFunction(PairFactory { one: Any?, two: Any? -> Pair(one, two) })
        val sources = arrayOf(this, other)
        return ZipSingle(sources, zipper)
    }
}
