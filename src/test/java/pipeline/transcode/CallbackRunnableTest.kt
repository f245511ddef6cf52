/*
 * Runs CallbackRunnable over a ProgressState built on temporary source and output files, then
 * checks three things: the progress call it sends on the video_compress channel, the reply given
 * to the MethodChannel.Result, and whether the source file is left behind. Robolectric's shadow
 * retriever supplies the output's metadata, and the DartExecutor's message handler captures
 * outgoing calls. The result object only records success replies and ignores error and
 * notImplemented, so only success replies can be asserted.
 */
package pipeline.transcode

import android.media.MediaMetadataRetriever
import android.net.Uri
import app.media.ProgressChannel
import app.media.ProgressState
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.sentry.internal.debugmeta.StateHolder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CallbackRunnableTest {
    private val context = RuntimeEnvironment.getApplication()
    private val dart = DartExecutor()
    /**
     * JUnit builds a new instance for each test, so replies never carries answers over from
     * another test.
     */
    private val replies = mutableListOf<Any?>()
    private val result = object : MethodChannel.Result {
        override fun success(result: Any?) { replies.add(result) }
        override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {}
        override fun notImplemented() {}
    }

    /**
     * A fresh StateHolder is used on each call, and its state is set before the factory runs, so
     * the runnable is built over a holder that already carries it.
     */
    private fun run(runnable: (StateHolder) -> Runnable, source: File, output: File) {
        val holder = StateHolder()
        // The channel name must match the one the test's message handler listens on, or the
        // progress call is not captured.
        holder.state = ProgressState(result, ProgressChannel(dart, "video_compress"), context, output.path, true, source.path)
        runnable(holder).run()
    }

    @Test
    fun aFinishedTranscodeReportsFullProgressAnswersTheMediaInfoAndDeletesTheSource() {
        val source = File.createTempFile("source", ".mp4")
        // The output holds 10 bytes, which is the filesize the reply is expected to report.
        val output = File.createTempFile("output", ".mp4").apply { writeBytes(ByteArray(10)) }
        // The metadata is keyed by the data source for the output file's Uri, so it is what a
        // retriever reading the output gets.
        val data = DataSource.toDataSource(context, Uri.fromFile(output))
        ShadowMediaMetadataRetriever.addMetadata(data, MediaMetadataRetriever.METADATA_KEY_DURATION, "1500")
        ShadowMediaMetadataRetriever.addMetadata(data, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(data, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
        ShadowMediaMetadataRetriever.addMetadata(data, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90")
        val calls = mutableListOf<MethodCall>()
        dart.setDartMessageHandler("video_compress") { message, _ -> calls.add(message as MethodCall) }

        // With the second argument 0 this test expects the finished path; the canceled test omits
        // that argument.
        run({ CallbackRunnable(it, 0) }, source, output)

        assertEquals("updateProgress", calls.single().method)
        assertEquals(100.0, calls.single().arguments)
        val info = JSONObject(replies.single() as String)
        // The metadata gives width 640, height 360 and rotation 90, yet width is expected to be
        // 360, so the test expects the sides swapped for a 90° rotation.
        assertEquals(360L, info.getLong("width"))
        assertEquals(1500L, info.getLong("duration"))
        assertEquals(10L, info.getLong("filesize"))
        assertFalse(info.getBoolean("isCancel"))
        assertFalse(source.exists())
    }

    @Test
    fun aCanceledTranscodeAnswersNull() {
        // The output file is never created; this test asserts only on the replies.
        run({ CallbackRunnable(it) }, File.createTempFile("source", ".mp4"), File("unused.mp4"))

        // Exactly one success reply is expected, and it is null.
        assertEquals(listOf(null), replies)
    }
}
