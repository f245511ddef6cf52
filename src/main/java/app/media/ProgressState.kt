package app.media

import android.content.Context
import io.flutter.plugin.common.MethodChannel

/**
 * The video_compress listener of one transcode run: the Dart call's result, the plugin's channel for
 * progress, and the files of the run (the output at videoPath, the source at tempPath).
 */
class ProgressState(
    @JvmField val result: MethodChannel.Result,
    @JvmField val eventSink: ProgressChannel,
    @JvmField val context: Context,
    @JvmField val videoPath: String,
    @JvmField val deleteFile: Boolean,
    @JvmField val tempPath: String?,
)
