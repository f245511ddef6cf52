/*
 * Implements many small callbacks in one class, where kind matters only for protobuf enum lookup;
 * the companion object also shares instances of kind 25 and 26. A last-location request goes over
 * one of three binder transactions, chosen by the features the client supports. Other methods
 * choose between local and remote dynamic module versions, give a list preference its summary, and
 * build ExoPlayer track selections. The two fetch callbacks finish an AdMute reasons fetch,
 * updating the queue's shared flags, reasons and pending callbacks under its lock.
 * Extractor-output methods throw UnsupportedOperationException, and settings parsing ignores its
 * JSON and returns fixed defaults.
 */
package app.dispatch3

import com.google.android.exoplayer2.source.TrackGroup as TrackGroupInfo

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.text.TextUtils

import androidx.datastore.core.CorruptionException
import androidx.preference.ListPreference
import androidx.preference.Preference

import com.google.android.gms.internal.location.zza
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.location.LastLocationRequest
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.naver.gfpsdk.GfpError

import collect.IndexedList
import collect.ItemList

import io.reactivex.exceptions.OnErrorNotImplementedException

import java.nio.ShortBuffer
import java.util.ArrayList
import java.util.TreeSet

import org.json.JSONObject

import app.adapter.NativeAdapterListener as AdLoadListener
import ad.render.FetchQueue as AdMuteReasons
import ad.render.FetchListener as FetchCallback

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.MemberKind
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.VersionRequirement.VersionKind

import com.otaliastudios.transcoder.resample.AudioResampler as Resampler
import com.google.android.exoplayer2.upstream.BandwidthMeter as BandwidthEstimator
import io.flutter.plugin.common.MethodCall as Call
import io.flutter.plugin.common.MethodChannel.MethodCallHandler as CallHandler
import io.flutter.plugin.common.MethodChannel.Result as CallResult
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as VersionInfo
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import io.flutter.plugin.common.MethodChannel.Result as ReplyResult
import events.EventListener
import com.google.android.exoplayer2.extractor.ExtractorOutput as ExtractOutput
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.extractor.TrackOutput as TrackSink
import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlags
import converter.Converter.Callback as FetchListener
import converter.Converter as FetchRequest
import fetch.FetchResponse
import io.reactivex.functions.Consumer as ErrorConsumer
import lifecycle.LifecycleEvents
import com.google.android.gms.internal.location.zzdz as LocationClientImpl
import com.google.android.gms.internal.location.zzu as LocationServiceProxy
import com.google.android.gms.internal.location.zzc as ParcelCompat
import location.*
import com.google.android.gms.location.zzo as LocationFeatures
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
import player.PlayerCallback
import androidx.preference.R.string as Strings
import androidx.preference.Preference.SummaryProvider
import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite as NumberedEnum
import kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLiteMap as NumberedEnumMap
import com.bumptech.glide.util.pool.FactoryPools
import com.google.gson.internal.ObjectConstructor
import com.google.android.gms.common.api.internal.RemoteCall
import io.reactivex.plugins.RxJavaPlugins as RxHooks
import com.google.firebase.crashlytics.internal.settings.Settings.SessionData
import com.google.firebase.crashlytics.internal.settings.Settings
import settings.SettingsJsonParser
import storage.CorruptionHandler
import trackselection.AdaptiveSelection
import com.google.android.exoplayer2.trackselection.BaseTrackSelection as BaseSelection
import com.google.android.exoplayer2.trackselection.FixedTrackSelection as FixedSelection
import com.google.android.exoplayer2.trackselection.ExoTrackSelection as Selection
import com.google.android.exoplayer2.trackselection.ExoTrackSelection.Definition as SelectionDefinition

class SharedHandler(kind: Int) : SuccessContinuation<Void?, Boolean>, ErrorConsumer<Any>, LifecycleEvents, SummaryProvider<Preference>, SettingsJsonParser, Resampler, EventListener, ObjectConstructor<Any>, CallHandler, FactoryPools.Factory<Any>, CorruptionHandler, ExtractOutput, io.sentry.hints.h_2, VersionPolicy, FetchListener, AdLoadListener, RemoteCall<Any, Any>, NumberedEnumMap<NumberedEnum>, PlayerCallback {

    /**
     * Only findValueByNumber reads kind: 27 selects MemberKind, and any other value, including 25
     * and 26, selects VersionKind.
     */
    val kind = kind

    /**
     * Returns a new, empty TreeSet, which orders by natural ordering, so adding elements that are
     * not mutually Comparable throws ClassCastException.
     */
    override fun construct(): Any {
        return TreeSet<Any>()
    }

    override fun onReady() {
    }

    /**
     * Wraps the value as an OnErrorNotImplementedException and hands it to the global RxJava error
     * hook; a value that is not a Throwable fails the cast with ClassCastException.
     */
    override fun accept(o: Any) {
        RxHooks.onError(OnErrorNotImplementedException(o as Throwable))
    }

    @Throws(CorruptionException::class)
    override fun handleCorruption(e: CorruptionException): Any {
        throw e
    }

    override fun label(): String? = null

    /**
     * Returns a fresh, empty ArrayList on every call.
     */
    override fun create(): Any {
        return ArrayList<Any>()
    }

    /**
     * Gets the last location through the first path the client supports. Feature zzj sends code 90
     * with the request and a wrapped TaskResultSink. Feature zzf sends code 82 with the sink
     * binder written directly. Otherwise code 7 is sent synchronously and the reply is read here.
     */
    override fun accept(clientObject: Any, sourceObject: Any) {
        @Suppress("UNCHECKED_CAST")
        val source = sourceObject as TaskCompletionSource<Location?>
        val client = clientObject as LocationClientImpl
        val request = LastLocationRequest.Builder().build()
        if (client.supportsFeature(LocationFeatures.zzj)) {
            val service: zza = client.getService() as LocationServiceProxy
            // In the two sink paths, source goes to TaskResultSink, and this method sets no result
            // itself.
            val sink = TaskResultSink(1, source)
            val sinkRequest = zzee.zzd(sink)
            val parcel = service.I1()
            ParcelCompat.zzb(parcel, request)
            ParcelCompat.zzb(parcel, sinkRequest)
            service.y3(90, parcel)
        } else {
            if (client.supportsFeature(LocationFeatures.zzf)) {
                val service: zza = client.getService() as LocationServiceProxy
                val sink = TaskResultSink(1, source)
                val parcel = service.I1()
                ParcelCompat.zzb(parcel, request)
                parcel.writeStrongBinder(sink)
                service.y3(82, parcel)
            } else {
                val service: zza = client.getService() as LocationServiceProxy
                val parcel = service.I1()
                // If a RuntimeException is thrown, the reply is recycled before rethrowing. On
                // success, it is recycled only after the Location has been read. The request
                // parcel is recycled in finally in every case.
                val reply = Parcel.obtain()
                try {
                    service.b.transact(7, parcel, reply, 0)
                    reply.readException()
                } catch (e: RuntimeException) {
                    reply.recycle()
                    throw e
                } finally {
                    parcel.recycle()
                }
                val lastLocation = ParcelCompat.zza(reply, Location.CREATOR) as Location?
                reply.recycle()
                // The cast allows null, and source is completed with whatever was read, null
                // included.
                source.setResult(lastLocation)
            }
        }
    }

    override fun onShown() {

    }

    /**
     * All three extractor-output methods throw UnsupportedOperationException, so any extractor
     * that reports tracks, a seek map or their end fails on this handler.
     */
    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * Ignores json and returns defaultSettings, so nothing in the payload, not even expires_at,
     * takes effect.
     */
    override fun parseSettingsJson(currentTimeProvider: MediaUtils, json: JSONObject): Settings {
        return defaultSettings(currentTimeProvider)
    }

    override fun onHidden() {

    }

    /**
     * Queries the local version first. The remote lookup gets true only when the local version is
     * 0. If both are 0, selection is 0. Otherwise ties and a newer local version give -1 and a
     * newer remote version gives 1: local 5 with remote 5 gives -1, and local 3 with remote 7
     * gives 1.
     */
    override fun selectModule(context: Context, moduleId: String, versions: VersionInfo): SelectionResult {
        val result = SelectionResult()
        result.localVersion = versions.zza(context, moduleId)
        if (result.localVersion != 0) {
            result.remoteVersion = versions.zzb(context, moduleId, false)
        } else {
            result.remoteVersion = versions.zzb(context, moduleId, true)
        }
        val local = result.localVersion
        val remote = result.remoteVersion
        if (local == 0 && remote == 0) {
            result.selection = 0
            return result
        }
        result.selection = if (local >= remote) -1 else 1
        return result
    }

    override fun onLoadError(e: GfpError) {
    }

    override fun seekMap(seekMap: SeekMap) {
        throw UnsupportedOperationException()
    }

    /**
     * Returns the selected entry, or the Strings.not_set resource when none is selected. A preference that is not a ListPreference
     * throws ClassCastException.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val listPreference: Preference = preference as ListPreference
        val entry = (listPreference as ListPreference).entry
        var summary: CharSequence? = entry
        // TextUtils.isEmpty treats a null entry and an empty one the same, so both fall back to
        // the not_set string.
        if (TextUtils.isEmpty(entry)) {
            val notSet = Strings.not_set
            summary = listPreference.context.getString(notSet)
        }
        return summary
    }

    /**
     * Copies every remaining input sample to output unchanged, and channels is not checked. If
     * output has too little room, put throws BufferOverflowException.
     */
    override fun resample(input: ShortBuffer, inputSampleRate: Int, output: ShortBuffer, outputSampleRate: Int, channels: Int) {
        if (inputSampleRate != outputSampleRate) {
            throw IllegalArgumentException("Illegal use of PassThroughAudioResampler")
        }
        output.put(input)
    }

    override fun onPaused() {
    }

    override fun onResumed() {
    }

    override fun onAdLoaded() {
    }

    /**
     * Answers every method call with a null success, whatever the method name or arguments.
     */
    override fun onMethodCall(call: Call, result: CallResult) {
        (result as ReplyResult).success(null)
    }

    override fun onMessage(time: Long, message: String) {
    }

    /**
     * Numbers outside each table return null, such as MemberKind 4 or VersionKind 3.
     */
    override fun findValueByNumber(number: Int): NumberedEnum? {
        return if (kind == 27) {
            when (number) {
                0 -> MemberKind.DECLARATION
                1 -> MemberKind.FAKE_OVERRIDE
                2 -> MemberKind.DELEGATION
                3 -> MemberKind.SYNTHESIZED
                else -> null
            }
        } else when (number) {
            0 -> VersionKind.LANGUAGE_VERSION
            1 -> VersionKind.COMPILER_VERSION
            2 -> VersionKind.API_VERSION
            else -> null
        }
    }

    /**
     * Builds one selection for each definition index and leaves null where the definition is null
     * or has no tracks. One track yields a FixedSelection for that track. Two or more yield an
     * AdaptiveSelection with the estimator, the fixed values 10000, 25000 and 25000, and the
     * checkpoint list for the same index.
     */
    fun createSelections(definitions: Array<SelectionDefinition?>, bandwidthEstimator: BandwidthEstimator): Array<Selection?> {
        // Checkpoints are computed once from the whole array before the loop and read back by
        // index i.
        val checkpoints: IndexedList = AdaptiveSelection.buildCheckpoints(definitions)
        val selections = arrayOfNulls<Selection>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null) {
                val tracks = definition.tracks
                if (tracks.size != 0) {
                    val selection: BaseSelection
                    if (tracks.size == 1) {
                        val singleTrack = intArrayOf(tracks[0])
                        val type = definition.type
                        val group: TrackGroupInfo = definition.group
                        selection = FixedSelection(group, singleTrack[0], type)
                    } else {
                        val itemList = checkpoints.get(i) as ItemList?
                        val duration = 25000L
                        val group: TrackGroupInfo = definition.group
                        val type = definition.type
                        selection = AdaptiveSelection(group, tracks, type, bandwidthEstimator, 10000, duration, duration, itemList)
                    }
                    selections[i] = selection
                }
            }
        }
        return selections
    }

    override fun onDisposed() {
    }

    /**
     * Under the queue's lock, this marks the fetch as finished and successful and replaces the
     * cached reasons with the response's feedbacks. It then notifies each waiting callback once
     * and empties the list, so no callback is notified twice. A body of another type throws
     * ClassCastException after the flags change and the old reasons are cleared.
     */
    override fun onFetchSuccess(request: FetchRequest, response: FetchResponse) {
        synchronized(AdMuteReasons.lock) {
            AdMuteReasons.fetching = false
            AdMuteReasons.fetched = true

            val reasons = AdMuteReasons.reasons
            reasons.clear()
            reasons.addAll((response.body as com.naver.gfpsdk.internal.provider.AdMuteFeedbackResponse).feedbacks)
            @Suppress("UNCHECKED_CAST")
            for (fetchCallback in AdMuteReasons.callbacks as ArrayList<FetchCallback>) {
                fetchCallback.onFetchCompleted()
            }
            AdMuteReasons.callbacks.clear()
        }
    }

    /**
     * Ignores the incoming result and returns an already completed task that holds true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(true)
    }

    override fun track(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    override fun onFinished() {
    }

    /**
     * Marks the fetch as neither running nor fetched, then fails every pending callback with a
     * message that has e.message appended; a null message appends the text "null". The list is
     * then cleared, so each callback is told once.
     */
    override fun onFetchError(request: FetchRequest, e: java.lang.Exception) {
        synchronized(AdMuteReasons.lock) {
            AdMuteReasons.fetching = false
            AdMuteReasons.fetched = false
            @Suppress("UNCHECKED_CAST")
            for (fetchCallback in AdMuteReasons.callbacks as ArrayList<FetchCallback>) {
                fetchCallback.onFetchFailed(
                    "Failed to receive reasons for the AdMute. ".plus(e.message)
                )
            }
            AdMuteReasons.callbacks.clear()
        }
    }

    companion object {
        @JvmField var shared: SharedHandler? = null

        /**
         * Shared instances; both kinds fall into the VersionKind branch of findValueByNumber.
         */
        @JvmField val KIND_25 = SharedHandler(25)
        @JvmField val KIND_26 = SharedHandler(26)

        /**
         * Default settings that expire one hour from now.
         */
        @JvmStatic fun defaultSettings(currentTimeProvider: MediaUtils): Settings {
            val sessionData = SessionData(8, 2)
            val featureFlags = FeatureFlags(true, false, false)
            val expiresAt = System.currentTimeMillis() + 3600000
            return Settings(expiresAt, sessionData, featureFlags, 10.0, 1.2, 60)
        }
    }
}
