/*
 * Bundles many unrelated callback and strategy interfaces into one class, with the `mode` field
 * choosing the behaviour of `statusFor` and `toString`. Most overrides are no-ops, identity
 * pass-throughs or fixed results. The ones with real work are emoji-span deletion around the
 * cursor, audio downsampling, module version selection, a one-time clock offset load guarded by
 * two locks, and logging of profile installer results. The companion holds two preset instances, a
 * settable shared slot and the static span-deletion helper.
 */
package app.misc

import ad.render.ObservationCondition
import app.adapter.AdapterListener
import ad.render.AspectImageView
import ad.view.AdImage
import ad.view.AdSize2
import ads2.AdImageLoader
import android.content.Context
import io.sentry.SentryEnvelope
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.Preference.SummaryProvider as SummaryFormatter
import app.http.HttpCallback
import checks.AdEnumUtils
import chunks.ChunkIterator
import clock.ClockSync
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentRegistrar
import com.naver.gfpsdk.GfpError
import com.google.firebase.components.Component as ComponentSpec
import diagnostics.DiagnosticsCallback
import factories.NamedFactory
import com.google.common.base.Function
import io.sentry.SentryEnvelopeItem
import io.sentry.clientreport.IClientReportRecorder
import io.sentry.clientreport.DiscardReason
import io.sentry.DataCategory
import java.io.IOException
import java.nio.Buffer
import java.nio.ShortBuffer
import java.util.NoSuchElementException
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import com.google.android.exoplayer2.upstream.Loader.Loadable
import logging.PaycoLog as BuildDefaults
import lookup.StatusResolver
import lookup.VerificationResource
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as ModuleVersions
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import app.response.HttpResponse
import params.ParamsListener
import androidx.preference.R.string as StringIds
import com.otaliastudios.transcoder.resample.AudioResampler
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as VersionSelection
import status.NullableBoolean
import status.Severity
import com.otaliastudios.transcoder.stretch.AudioStretcher
import androidx.emoji2.text.EmojiSpan as AtomicSpan
import timing.TimestampConverter

/**
 * A helper class for miscellaneous operations.
 */
class MiscHelper(
    @JvmField val mode: Int
) : ChunkIterator, SummaryFormatter<Preference>, DiagnosticsCallback, AudioResampler, TimestampConverter, Function<Any?, Any?>,
    com.google.gson.internal.ObjectConstructor<Any>, HttpCallback, AudioStretcher,
    Loadable, ParamsListener, IClientReportRecorder, VersionPolicy, AdImageLoader,
    AdapterListener, Continuation<Any?, Any?>, StatusResolver, ObservationCondition {

    /**
     * Always produces an instance with mode 5, whatever `gson` holds.
     */
    constructor(gson: com.google.gson.i_2) : this(5) {
        ConcurrentHashMap<Any, Any>()
        gson.f
    }

    companion object {
        /** The image media type: what NativeImageAd gives its media renderer base (its getType is 1). */
        const val mode25 = 1

        /**
         * Nullable and writable from anywhere; nothing in this class assigns it.
         */
        @JvmField
        var sharedInstance: MiscHelper? = null

        /**
         * Mode 25 is not 27, so `statusFor` on this instance returns `Severity` values.
         */
        @JvmField
        val PRIMARY = MiscHelper(25)

        @JvmField
        val SECONDARY = MiscHelper(26)

        /**
         * Returns true only when text was actually removed. It needs non-null arguments,
         * non-negative counts and a collapsed caret. The caret range is widened to cover every
         * `AtomicSpan` it touches, so an emoji is deleted whole or not at all.
         */
        @JvmStatic
        fun deleteSpansAround(
            connection: InputConnection?,
            editable: Editable?,
            deleteBefore: Int,
            deleteAfter: Int,
            inComposeText: Boolean
        ): Boolean {
            if (editable == null || connection == null || deleteBefore < 0 || deleteAfter < 0) {
                return false
            }

            val start = Selection.getSelectionStart(editable)
            val end = Selection.getSelectionEnd(editable)

            // A selected range, or a missing selection, is rejected; only a plain caret is
            // handled.
            if (start == -1 || end == -1 || start != end) {
                return false
            }

            // Find the real start position; a surrogate pair counts as one step, a broken pair gives -1
            var deleteStart = start
            // Example: in "a😀b" the emoji is chars 1 and 2. With the caret at 3 and deleteBefore
            // 1, the walk meets the low surrogate at 2, then the high surrogate at 1, and stops
            // with deleteStart 1, so one step covers the whole pair.
            if (inComposeText) {
                var stepsLeft = max(deleteBefore, 0)
                val length = editable.length
                if (deleteStart < 0 || length < deleteStart || stepsLeft < 0) {
                    deleteStart = -1
                } else {
                    var expectHighSurrogate = false
                    while (stepsLeft > 0) {
                        deleteStart--
                        if (deleteStart < 0) {
                            // Running off the start halfway through a pair is an error; otherwise
                            // asking for more steps than exist just clamps to 0.
                            deleteStart = if (expectHighSurrogate) -1 else 0
                            break
                        }
                        val c = editable[deleteStart]
                        if (expectHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) {
                                deleteStart = -1
                                break
                            }
                            stepsLeft--
                            expectHighSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            stepsLeft--
                        } else if (Character.isHighSurrogate(c)) {
                            // When walking backwards, a high surrogate met first has no low
                            // partner after it, so the text is malformed.
                            deleteStart = -1
                            break
                        } else {
                            expectHighSurrogate = true
                        }
                    }
                }
            } else {
                // This branch counts UTF-16 chars, so it may land inside a pair; the span widening
                // below then covers the emoji.
                deleteStart = max(start - deleteBefore, 0)
            }

            // Find the real end position; a surrogate pair counts as one step, a broken pair gives -1
            var deleteEnd = end
            if (inComposeText) {
                var stepsRight = max(deleteAfter, 0)
                val length = editable.length
                if (deleteEnd < 0 || length < deleteEnd || stepsRight < 0) {
                    deleteEnd = -1
                } else {
                    var expectLowSurrogate = false
                    while (stepsRight > 0) {
                        if (deleteEnd >= length) {
                            // Reaching the end after a high surrogate with no low one following is
                            // an error; otherwise the end clamps to the text length.
                            deleteEnd = if (expectLowSurrogate) -1 else length
                            break
                        }
                        val c = editable[deleteEnd]
                        if (expectLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) {
                                deleteEnd = -1
                                break
                            }
                            stepsRight--
                            deleteEnd++
                            expectLowSurrogate = false
                        } else if (!Character.isSurrogate(c)) {
                            stepsRight--
                            deleteEnd++
                        } else if (Character.isLowSurrogate(c)) {
                            deleteEnd = -1
                            break
                        } else {
                            // A high surrogate is stepped over without using up a step; the step
                            // is counted once its low half is confirmed.
                            deleteEnd++
                            expectLowSurrogate = true
                        }
                    }
                }
            } else {
                // Example: end 5, deleteAfter 10 and length 8 give 8.
                deleteEnd = min(end + deleteAfter, editable.length)
            }

            if (deleteStart == -1 || deleteEnd == -1) {
                return false
            }

            // Only emoji spans trigger deletion; if there are none in range, the method returns
            // false and leaves the text untouched for the caller to handle.
            val composingSpans = editable.getSpans(deleteStart, deleteEnd, AtomicSpan::class.java)
            if (composingSpans == null || composingSpans.isEmpty()) {
                return false
            }

            var spanStart = deleteStart
            var spanEnd = deleteEnd

            // Takes the union of the range and every found span. Example: range 3..4 with a span
            // at 2..6 becomes 2..6.
            for (span in composingSpans) {
                val spanAroundStart = editable.getSpanStart(span)
                val spanAroundEnd = editable.getSpanEnd(span)
                spanStart = min(spanAroundStart, spanStart)
                spanEnd = max(spanAroundEnd, spanEnd)
            }

            // Keeps the widened bounds inside the editable before deleting.
            spanStart = max(spanStart, 0)
            spanEnd = min(spanEnd, editable.length)

            // The batch edit makes the deletion reach the input method as one change.
            connection.beginBatchEdit()
            editable.delete(spanStart, spanEnd)
            connection.endBatchEdit()
            return true
        }
    }

    /**
     * Components with a non-null name get a `NamedFactory` wrapper built from code 14, the name
     * and the original component. Unnamed ones are returned as they are, and the list order is
     * kept.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<*> {
        return registrar.getComponents().map { component: ComponentSpec<*> ->
            component.name?.let {
                (component as ComponentSpec<Any?>).withFactory(NamedFactory(14, it, component))
            } ?: component
        }
    }

    /**
     * Each call returns a new, empty `LinkedTreeMap`, so instances never share state.
     */
    override fun construct(): Any {
        return com.google.gson.internal.LinkedTreeMap<Any, Any>()
    }

    /**
     * Copies the samples unchanged and consumes the input. If the output lacks room, it throws
     * before writing anything.
     */
    override fun stretch(buffer: ShortBuffer, result: ShortBuffer, channelCount: Int) {
        if (buffer.remaining() > result.remaining()) {
            throw IllegalArgumentException("Illegal use of PassThroughAudioStretcher")
        }
        result.put(buffer)
    }

    /**
     * Identity function; `toString` names it as such only in mode 10.
     */
    override fun apply(value: Any?): Any? {
        return value
    }

    /**
     * These ad and lifecycle callbacks ignore their events.
     */
    override fun onStarted() {}

    override fun onLoadError(e: GfpError) {}

    override fun cancelLoad() {}

    override fun onStopped() {}

    override fun createImageView(context: Context, image: AdImage): ImageView {
        return AspectImageView(context, null, 0, 0).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageDrawable(image.drawable)
            ratioSource = image
        }
    }

    override fun onParams(map: Map<*, *>) {}

    override fun recordLostEvent(
        cause: DiscardReason,
        category: DataCategory
    ) {}

    /**
     * Behaves as an empty chunk iterator: `next` is always false and both time getters throw.
     */
    override fun getChunkEndTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun getChunkStartTimeUs(): Long {
        throw NoSuchElementException()
    }

    override fun onAdLoaded(view: View, size: AdSize2?) {}

    /**
     * Example: local 0 and remote 0 give 0; local 3 and remote 2 give -1; local 1 and remote 4
     * give 1. A tie above zero also gives -1, which favours the local version.
     */
    override fun selectModule(
        context: Context,
        key: String,
        loader: ModuleVersions
    ): VersionSelection {
        val configResult = VersionSelection()
        configResult.localVersion = loader.zza(context, key)
        configResult.remoteVersion = loader.zzb(context, key, true)
        configResult.selection = if (configResult.localVersion == 0 && configResult.remoteVersion == 0) {
            0
        } else if (configResult.localVersion >= configResult.remoteVersion) {
            -1
        } else {
            1
        }
        return configResult
    }

    override fun onResponse(response: HttpResponse) {
        val value = response.body as String?
        val level = BuildDefaults.logLevel
    }

    /**
     * Returns the same envelope without adding any report.
     */
    override fun attachReportToEnvelope(payload: SentryEnvelope): SentryEnvelope {
        return payload
    }

    /**
     * Throws `ClassCastException` for anything other than an `EditTextPreference`. Null or empty
     * text is shown as the library's not_set string.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val p: Preference = preference as EditTextPreference
        var summary: String? = (p as EditTextPreference).text
        if (TextUtils.isEmpty(summary)) {
            summary = p.context.getString(StringIds.not_set)
        }
        return summary
    }

    /**
     * `loaderLock` lets only one caller reach `loadOffset`, and later callers return at the check.
     * `valueLock` is held only briefly around the flag and the offset, so other users of it do not
     * wait during the load. If `loadOffset` throws, `initialized` stays false and a later call
     * tries again.
     */
    @Throws(IOException::class)
    override fun load() {
        synchronized(ClockSync.loaderLock) {
            val lock = ClockSync.valueLock
            synchronized(lock) {
                if (ClockSync.initialized) return
            }
            val key = ClockSync.loadOffset()
            synchronized(lock) {
                ClockSync.offset = key
                ClockSync.initialized = true
            }
        }
    }

    /**
     * Handles only downsampling of interleaved mono or stereo 16-bit samples, spreading the
     * dropped frames evenly across the input.
     */
    override fun resample(
        buffer: ShortBuffer,
        sourceRate: Int,
        result: ShortBuffer,
        resultRate: Int,
        channelCount: Int
    ) {
        if (sourceRate < resultRate) {
            throw IllegalArgumentException("Illegal use of DownsampleAudioResampler")
        }

        if (channelCount != 1 && channelCount != 2) {
            throw IllegalArgumentException(
                AdEnumUtils.concatWithInt(channelCount, "Illegal use of DownsampleAudioResampler. Channels:")
            )
        }

        // Example: 20 stereo shorts are 10 frames. Going from 48000 to 32000 gives ceil(2/3 × 10)
        // = 7 frames to keep and 3 to skip.
        val numFrames = buffer.remaining() / channelCount
        var targetNumFrames = ceil(
            resultRate.toDouble() / sourceRate.toDouble() * numFrames.toDouble()
        ).toInt()
        var framesToSkip = numFrames - targetNumFrames

        val totalTargetFrames = targetNumFrames.toFloat()
        // Both fractions start at 1.0 and fall toward 0 as their counts run down.
        var targetFrameFraction = totalTargetFrames / totalTargetFrames
        val totalSkipFrames = framesToSkip.toFloat()
        var skipFrameFraction = totalSkipFrames / totalSkipFrames

        // Keeps or drops frames so both remaining fractions shrink evenly
        while (targetNumFrames > 0 && framesToSkip > 0) {
            // Keeps a frame whenever the keep side has relatively more left. Traced from the
            // example: keep (6/7 ≈ 0.857 < 1), skip (sf 2/3), keep (5/7), keep (4/7 ≈ 0.571 <
            // 0.667), then skip.
            if (targetFrameFraction >= skipFrameFraction) {
                result.put(buffer.get())
                if (channelCount == 2) {
                    result.put(buffer.get())
                }
                targetNumFrames--
                targetFrameFraction = targetNumFrames / totalTargetFrames
            } else {
                (buffer as Buffer).position(buffer.position() + channelCount)
                framesToSkip--
                skipFrameFraction = framesToSkip / totalSkipFrames
            }
        }
    }

    /**
     * Logs the same fixed diagnostic on every call.
     */
    override fun logProfileDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun next(): Boolean {
        return false
    }

    override fun onAdClicked() {}

    override fun onAdImpression() {}

    /**
     * A null exception message is appended as the text "null".
     */
    override fun onFailure(e: Exception) {
        BuildDefaults.log("d", "Error occurred in saveAid()|response=" + e.message)
    }

    /**
     * Code 9 and any code not listed map to an empty message.
     */
    override fun logResult(resultCode: Int, data: Any?) {
        val resultMessage = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6 to 8 are logged as errors with `data` as the cause, so `data` must be a
        // `Throwable` or null, or the cast throws.
        if (resultCode == 6 || resultCode == 7 || resultCode == 8) {
            Log.e("ProfileInstaller", resultMessage, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMessage)
        }
    }

    /**
     * Mode 27 maps codes to `NullableBoolean`; every other mode maps them to `Severity`. Codes
     * outside 0..2 give null. Example: mode 25 with code 1 gives `Severity.ERROR`.
     */
    override fun statusFor(resultCode: Int): VerificationResource? {
        val resourceStatus = when (mode) {
            27 -> when (resultCode) {
                0 -> NullableBoolean.TRUE
                1 -> NullableBoolean.FALSE
                2 -> NullableBoolean.NULL
                else -> null
            }
            else -> when (resultCode) {
                0 -> Severity.WARNING
                1 -> Severity.ERROR
                2 -> Severity.HIDDEN
                else -> null
            }
        }
        return resourceStatus
    }

    override fun onAdSizeChanged(size: AdSize2?) {}

    override fun reset(value: Any?) {}

    /**
     * Ignores the task's outcome and always continues with null.
     */
    override fun then(task: Task<Any?>): Any? {
        return null
    }

    /**
     * Source and target times are treated as the same timeline.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return timeUs
    }

    override fun toString(): String {
        return when (mode) {
            10 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    /**
     * The client report recorders drop every lost event, item and envelope without counting them.
     */
    override fun recordLostEvent(
        cause: DiscardReason,
        category: DataCategory,
        reason: Long
    ) {}

    override fun recordLostEnvelopeItem(
        cause: DiscardReason,
        feedbackHints: SentryEnvelopeItem?
    ) {}

    override fun recordLostEnvelope(
        cause: DiscardReason,
        hints: SentryEnvelope?
    ) {}
}
