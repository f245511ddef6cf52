/*
 * Gathers many unrelated callbacks and factories into one class, where the integer kind passed to
 * the primary constructor picks the behaviour of a few of them and the secondary constructors only
 * fix that kind. Instance methods cover an app set ID binder call, an SQLite open-helper factory,
 * Crashlytics settings parsing, an upsampling audio resampler, protobuf enum lookups and several
 * no-op listeners. The companion object holds helpers for native libraries packed inside the app's
 * APKs: getApkPaths lists the base APK and then each split, and findLibraryEntry and
 * listNativeLibNames open those paths as zip files. It also holds ExoPlayer retry helpers that
 * read a LoadErrorInfo.
 */
package app.dispatch3

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.text.Spannable

import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.DataSourceException
import com.google.android.exoplayer2.upstream.HttpDataSource.CleartextNotPermittedException
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidResponseCodeException
import com.google.android.exoplayer2.upstream.Loader.UnexpectedLoaderException

import com.google.android.gms.appset.zza
import com.google.android.gms.internal.ads.ki
import com.google.android.gms.tasks.TaskCompletionSource
import com.naver.gfpsdk.GfpError

import ads.companion.Component
import ads.companion.ComponentFactory

import io.flutter.plugins.camera.Messages.FlutterError

import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.ShortBuffer
import java.util.Enumeration
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

import io.reactivex.functions.Predicate
import com.bumptech.glide.util.pool.FactoryPools
import com.google.gson.internal.ObjectConstructor
import com.google.android.gms.common.api.internal.RemoteCall

import org.json.JSONException
import org.json.JSONObject

import admute.ContextComponent
import admute.InfoProducer

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation.Argument.Value.Type as KindLookup
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Modality
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Visibility

import adinfo.AdInfo
import com.google.android.gms.internal.appset.zzp as AppSetOptions
import com.google.android.gms.internal.appset.zzd as AppSetServiceClient
import com.google.android.gms.internal.appset.zzg as AppSetServiceProxy
import com.google.android.gms.internal.appset.zzc as ParcelCodec
import appset.AppSetIdCallback
import com.otaliastudios.transcoder.resample.AudioResampler as Resampler
import com.getkeepsafe.relinker.ReLinkerInstance as LibraryLogger
import io.flutter.plugin.common.MethodChannel as PlatformChannel
import io.flutter.plugin.common.StandardMethodCodec as StandardCodec
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback as OpenHelperCallback
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfig
import events.ResultListener
import com.google.android.exoplayer2.extractor.DummyTrackOutput as DummyTrackSink
import com.google.android.exoplayer2.extractor.ExtractorOutput as ExtractOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput as TrackSink
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackOptions
import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlags
import fetch.ErrorListener
import flow.Producer
import gmsbase.BaseClient
import handlers.DispatchHandler
import io.flutter.FlutterInjector as Injector
import lifecycle.LifecycleHooks
import image.ImageRequestListener as RequestListener
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.LoadErrorInfo
import io.flutter.plugin.common.BinaryMessenger as Messenger
import player.PlayerEvent
import player.PlayerListener
import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite as NumberedEnum
import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLiteMap as NumberedEnumMap
import image.ImageRequest as TaggedRequest
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy.FallbackSelection
import com.google.firebase.crashlytics.internal.settings.Settings.SessionData
import com.google.firebase.crashlytics.internal.settings.Settings
import settings.SettingsJsonParser
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import sqliteimpl.FrameworkOpenHelper
import text.Texts

/**
 * Only findValueByNumber (26, 27, other) and test (9) read kind; every other method behaves the
 * same for all kinds.
 */
open class MediaUtils(val kind: Int) : LifecycleHooks, SettingsJsonParser, Resampler, ResultListener, ObjectConstructor<Any>, OpenHelperFactory, ExtractOutput, Predicate<Any>, RemoteCall<Any, Any>, FactoryPools.Resetter<Any>, ErrorListener, ComponentFactory, NumberedEnumMap<NumberedEnum>, PlayerListener, app.adapter.SimpleAdapterListener {

    /**
     * Each secondary constructor uses its argument only to choose the kind: 21 here, 13 for the
     * Boolean form and 14 for the messenger form.
     */
    constructor(options: AppSetOptions) : this(21) {}

    constructor(flag: Boolean) : this(13) {}

    /**
     * Besides setting kind 14, this registers a DispatchHandler, built from this instance and 19,
     * as the handler for the "flutter/deferredcomponent" channel on the given messenger, using the
     * standard method codec.
     */
    constructor(messenger: Messenger) : this(14) {
        val handler = DispatchHandler(this, 19)
        PlatformChannel(messenger, "flutter/deferredcomponent", StandardCodec.INSTANCE, null).setMethodCallHandler(handler)
        Injector.instance()
        HashMap<Any, Any>()
    }

    /**
     * Every call returns a fresh, empty LinkedHashSet, so objects built through it keep insertion
     * order and drop duplicates.
     */
    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }

    override fun onAdError(e: GfpError) {
    }

    override fun onFlutterError(e: FlutterError) {
    }

    override fun onStarted() {
    }

    /**
     * Wraps the context in a new ContextComponent on each call; nothing is cached.
     */
    override fun create(context: Context): Component {
        return ContextComponent(context)
    }

    /**
     * Sends one request over the binder of the client's service and passes source to it inside an
     * AppSetIdCallback. This method never sets a result on source itself. Either cast throws
     * ClassCastException if the client or its service is of another type.
     */
    override fun accept(clientObject: Any, sourceObject: Any) {
        val client: BaseClient = clientObject as AppSetServiceClient
        val source = sourceObject as TaskCompletionSource<*>
        val service = client.getService() as AppSetServiceProxy
        val appSetRequest = zza(null, null)
        val callback = AppSetIdCallback(source)
        val parcel = Parcel.obtain()
        // The payload order is the interface token, a 1 marking a non-null parcelable, the
        // request, and then the callback binder. The remote side reads the fields in this order,
        // so reordering them would make it misread the call.
        parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService")
        ParcelCodec::class.java
        parcel.writeInt(1)
        appSetRequest.writeToParcel(parcel, 0)
        parcel.writeStrongBinder(callback)
        val reply = Parcel.obtain()
        try {
            // Transaction code 1 with flags 0 blocks until the reply arrives. readException
            // rethrows any exception the remote side wrote into the reply. The finally block
            // recycles both parcels whether the call succeeds or throws.
            service.asBinder().transact(1, parcel, reply, 0)
            reply.readException()
        } finally {
            parcel.recycle()
            reply.recycle()
        }
    }

    /**
     * Copies the five configuration fields unchanged into a new FrameworkOpenHelper; this factory
     * adds no defaults or checks of its own.
     */
    override fun create(configuration: OpenHelperConfig): OpenHelper {
        val name = configuration.name as String?
        val callback = configuration.callback as OpenHelperCallback?
        val context = configuration.context as Context?
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        val allowDataLossOnRecovery = configuration.allowDataLossOnRecovery
        return FrameworkOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
    }

    override fun endTracks() {
    }

    /**
     * Every key has a default except "features", so getJSONObject throws JSONException only when
     * that object is missing.
     */
    @Throws(JSONException::class)
    override fun parseSettingsJson(currentTimeProvider: MediaUtils, json: JSONObject): Settings {
        json.optInt("settings_version", 0)
        val optInt = json.optInt("cache_duration", 3600)
        val optDouble = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val optDouble2 = json.optDouble("on_demand_backoff_base", 1.2)
        val optInt2 = json.optInt("on_demand_backoff_step_duration_seconds", 60)
        // Without a "session" object, an empty JSONObject is read, so the same default of 8
        // applies. Both branches pass 2 as the second SessionData argument.
        val sessionData = if (json.has("session")) {
            SessionData(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 2)
        } else SessionData(JSONObject().optInt("max_custom_exception_events", 8), 2)
        // When a key is absent, the flags default to collecting reports but not ANRs or build IDs.
        val featuresJson = json.getJSONObject("features")
        val featureFlags = FeatureFlags(featuresJson.optBoolean("collect_reports", true), featuresJson.optBoolean("collect_anrs", false), featuresJson.optBoolean("collect_build_ids", false))
        val cacheDuration = optInt.toLong()
        // An explicit "expires_at" is used as given. Otherwise expiry is now plus cache_duration
        // seconds converted to milliseconds; the default of 3600 gives now plus 3,600,000 ms.
        val expiresAt = if (json.has("expires_at")) json.optLong("expires_at") else cacheDuration * 1000L + System.currentTimeMillis()
        return Settings(expiresAt, sessionData, featureFlags, optDouble, optDouble2, optInt2)
    }

    override fun onStopped() {
    }

    /**
     * Stores tag in a new Bundle under the key "tag" and passes uri, the fixed value 2.0, the
     * possibly null listener and that bundle to the request.
     */
    fun createRequest(uri: Uri, tag: String, listener: RequestListener?): TaggedRequest {
        val bundle = Bundle()
        bundle.putString("tag", tag)
        return TaggedRequest(uri, 2.0, listener, bundle)
    }

    override fun onOpened() {
    }

    override fun seekMap(seekMap: SeekMap) {
    }

    override fun onClosed() {
    }

    /**
     * Stretches the input to the higher output rate by inserting copies of the previous output
     * frame. A lower output rate, or a channel count other than 1 or 2, throws
     * IllegalArgumentException before either buffer is touched.
     */
    override fun resample(input: ShortBuffer, inputSampleRate: Int, output: ShortBuffer, outputSampleRate: Int, channels: Int) {
        if (inputSampleRate > outputSampleRate) {
            throw IllegalArgumentException("Illegal use of UpsampleAudioResampler")
        }
        if (channels != 1 && channels != 2) {
            throw IllegalArgumentException(Texts.joinInt(channels, "Illegal use of UpsampleAudioResampler. Channels:"))
        }
        // Counts are in frames, not samples. The extra frames are the rounded-up output length
        // minus the input length: 4 mono frames from 22050 to 44100 Hz give ceil(2 × 4) − 4 = 4
        // extras, and the loop writes in, copy, in, copy and so on for 8 frames. output must have
        // room for all of them, or put throws BufferOverflowException.
        var remainingInput = input.remaining() / channels
        var remainingExtra = Math.ceil(outputSampleRate.toDouble() / inputSampleRate * remainingInput).toInt() - remainingInput
        val inputTotal = remainingInput.toFloat()
        // Both ratios start at 1 and track the fraction still left. When a total is zero, the NaN
        // is never compared because its count is checked first or the loop does not run.
        var inputRatio = inputTotal / inputTotal
        val extraTotal = remainingExtra.toFloat()
        var extraRatio = extraTotal / extraTotal
        // Interleave input samples with repeated copies of the last written sample.
        while (remainingInput > 0 || remainingExtra > 0) {
            // A frame from input is written whenever no extras remain or its remaining fraction is
            // at least the extras' remaining fraction, so duplicates spread evenly. The first pass
            // always writes real input, which gives the copy below a frame to read.
            if (remainingExtra == 0 || inputRatio >= extraRatio) {
                output.put(input.get())
                if (channels == 2) {
                    output.put(input.get())
                }
                remainingInput--
                inputRatio = remainingInput / inputTotal
                continue
            }
            // Reads back the sample that sits channels positions behind the write position. For
            // stereo, the first get takes the last frame's left sample; that put advances the
            // position by one, so the second get takes the right sample, and the whole frame is
            // repeated in order.
            output.put(output.get(output.position() - channels))
            if (channels == 2) {
                output.put(output.get(output.position() - channels))
            }
            remainingExtra--
            extraRatio = remainingExtra / extraTotal
        }
    }

    override fun onPlayerEvent(event: PlayerEvent) {
    }

    /**
     * Maps a protobuf enum number according to kind: 26 defers to the annotation argument value
     * type lookup, 27 gives Modality, and every other kind gives Visibility. Numbers outside a
     * table return null, for example Modality 4 or Visibility 6.
     */
    override fun findValueByNumber(number: Int): NumberedEnum? {
        return if (kind == 26) {
            KindLookup.valueOf(number)
        } else if (kind == 27) {
            when (number) {
                0 -> Modality.FINAL
                1 -> Modality.OPEN
                2 -> Modality.ABSTRACT
                3 -> Modality.SEALED
                else -> null
            }
        } else when (number) {
            0 -> Visibility.INTERNAL
            1 -> Visibility.PRIVATE
            2 -> Visibility.PROTECTED
            3 -> Visibility.PUBLIC
            4 -> Visibility.PRIVATE_TO_THIS
            5 -> Visibility.LOCAL
            else -> null
        }
    }

    /**
     * Returns 6 only for code 7, and 3 for every other input, negatives included.
     */
    fun codeFor(code: Int): Int {
        return if (code == 7) 6 else 3
    }

    /**
     * Empties the list in place so it can be reused; an object that is not a MutableList throws
     * ClassCastException.
     */
    override fun reset(list: Any) {
        (list as MutableList<*>).clear()
    }

    override fun createProducer(info: AdInfo): Producer {
        return InfoProducer(info)
    }

    /**
     * Every value passes when kind is anything but 9; with kind 9, each call throws
     * NullPointerException instead of returning.
     */
    override fun test(value: Any): Boolean {
        return if (kind == 9) throw NullPointerException() else true
    }

    /**
     * Each call returns a new DummyTrackSink, so the samples for every track are discarded; id and
     * type are not read.
     */
    override fun track(id: Int, type: Int): TrackSink {
        return DummyTrackSink()
    }

    override fun onCleared() {
    }

    /**
     * Always returns false, whatever the spannable, null included.
     */
    fun isSpannableSupported(spannable: Spannable?): Boolean {
        return false
    }

    companion object {
        @JvmField var shared: MediaUtils? = null

        /**
         * Skips null and swallows only IOException from close; any other exception still
         * propagates.
         */
        @JvmStatic fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ioException: IOException) {
                }
            }
        }

        /**
         * Searches the base APK and then each split, in getApkPaths order, for
         * lib/<abi>/<libraryFileName>. Within one APK the ABIs are tried in the given order, so
         * the first listed ABI that matches wins. On a hit, the still-open ZipFile and its entry
         * go into the returned object and the zip is not closed here. If no APK matches, null is
         * returned.
         */
        @JvmStatic fun findLibraryEntry(context: Context, abiDirNames: Array<String>, libraryFileName: String, log: LibraryLogger): ki? {
            val nativeLibPaths = getApkPaths(context)

            for (nativeLibPath in nativeLibPaths) {
                val apkFile = nativeLibPath

                var zip: ZipFile? = null

                // Opening an APK is tried up to five times, since attempt++ < 5 runs the body for
                // attempt values 0 to 4. An APK that fails all five attempts is skipped.
                var attempt = 0
                while (attempt++ < 5) {
                    try {
                        zip = ZipFile(File(apkFile), ZipFile.OPEN_READ)
                        // If we got a zip file successfully don't
                        // retry. But don't return just yet, since
                        // we may still have to find the lib in it.
                        break
                    } catch (e: IOException) {
                        // Keep going but give up after too many retries.
                    }

                }

                if (zip == null) {
                    continue
                }

                // The ABI scan runs up to five times over the same open zip before this APK is
                // given up and its zip is closed.
                attempt = 0
                while (attempt++ < 5) {
                    for (abi in abiDirNames) {
                        val lib = "lib" + File.separatorChar + abi + File.separatorChar + libraryFileName

                        log.log("Looking for %s in APK %s...", *arrayOf<Any>(lib, apkFile))

                        val entry = zip.getEntry(lib)
                        if (entry != null) {
                            val libraryEntry = ki(26)
                            libraryEntry.b = zip
                            libraryEntry.c = entry
                            return libraryEntry
                        }
                    }
                }

                try {
                    zip.close()
                } catch (ignored: IOException) {

                }

            }

            return null
        }

        /**
         * Picks a fallback only for an InvalidResponseCodeException with status 403, 404, 410,
         * 416, 500 or 503; any other error or status yields null. Type 1 is preferred, with
         * 300,000 ms (5 × 60 × 1000). If it is unavailable, type 2 is used with 60,000 ms, and if
         * neither is available the result is null.
         */
        @JvmStatic fun getRetryPolicy(fallbackOptions: FallbackOptions, errorInfo: LoadErrorInfo): FallbackSelection? {
            val e = errorInfo.exception as IOException?
            if (e is InvalidResponseCodeException) {
                val responseCode = e.responseCode
                if (responseCode != 403 && responseCode != 404 && responseCode != 410 && responseCode != 416 && responseCode != 500 && responseCode != 503) {
                    return null
                }
                if (fallbackOptions.isFallbackAvailable(1)) {
                    return FallbackSelection(1, 5 * 60 * 1000.toLong())
                }
                if (fallbackOptions.isFallbackAvailable(2)) {
                    return FallbackSelection(2, 60 * 1000.toLong())
                }
            }

            return null
        }

        /**
         * Returns a linear back-off of one second for each earlier failure, capped at five
         * seconds: errorCount 1 gives 0, 3 gives 2000, and 7 gives min(6000, 5000) = 5000. The
         * four listed exception types skip the back-off, as does any cause chain holding a
         * DataSourceException with reason 2008.
         */
        @JvmStatic fun getRetryDelay(errorInfo: LoadErrorInfo): Long {
            var e: Throwable? = errorInfo.exception as IOException?
            if (e !is ParserException && e !is FileNotFoundException && e !is CleartextNotPermittedException && e !is UnexpectedLoaderException) {
                DataSourceException.POSITION_OUT_OF_RANGE
                // Walks the cause chain starting from the top-level exception. Reaching null means
                // no reason-2008 DataSourceException was found, so the back-off is returned.
                while (true) {
                    if (e == null) {
                        return Math.min((errorInfo.errorCount - 1) * 1000, 5000).toLong()
                    }
                    if (e is DataSourceException && e.reason == 2008) {
                        break
                    }
                    e = e.cause
                }
            }
            // Not retryable: time unset.
            return -9223372036854775807L
        }

        /**
         * Returns ABI directory names, not library names: group 1 captures the directory between
         * lib/ and libPrefix. Because matches() needs the whole entry name to fit, libPrefix must
         * cover the rest of the name. It also goes into the regex unquoted, so '.' acts as a
         * wildcard. For lib/x86/libfoo.so and libPrefix "libfoo.so", the result holds "x86".
         */
        @JvmStatic fun listNativeLibNames(context: Context, libPrefix: String): Array<String> {
            val nativeLibPaths = getApkPaths(context)
            // An ABI found in several APKs is kept only once, and the returned array has no
            // defined order.
            val libNames = HashSet<String>()
            /**
             * For each APK we open a ZIP file. In each ZIP file we look for files
             * of the form: "lib/(abi)/<name>"
             */
            val pattern = Pattern.compile("lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libPrefix)
            for (apk in nativeLibPaths) {
                val apkFile: ZipFile

                try {
                    apkFile = ZipFile(File(apk), ZipFile.OPEN_READ)
                } catch (ignored: IOException) {
                    continue
                }

                val entries: Enumeration<out ZipEntry> = apkFile.entries()

                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()

                    val matcher: Matcher = pattern.matcher(entry.getName())
                    if (matcher.matches()) {
                        libNames.add(matcher.group(1))
                    }
                }

                try {
                    apkFile.close()
                } catch (ignored: IOException) {
                }
            }

            return libNames.toTypedArray()
        }

        /**
         * Returns the base APK path first, then the split paths in ApplicationInfo order. A null
         * or empty splitSourceDirs gives a one-element array.
         */
        @JvmStatic fun getApkPaths(context: Context): Array<String> {
            val appInfo: ApplicationInfo = context.getApplicationInfo()
            val splitPaths: Array<String>? = appInfo.splitSourceDirs

            if (splitPaths != null && splitPaths.isNotEmpty()) {
                val res = arrayOfNulls<String>(1 + splitPaths.size)
                res[0] = appInfo.sourceDir
                System.arraycopy(splitPaths, 0, res, 1, splitPaths.size)
                @Suppress("UNCHECKED_CAST")
                return res as Array<String>
            }

            return arrayOf(appInfo.sourceDir)
        }
    }

}
