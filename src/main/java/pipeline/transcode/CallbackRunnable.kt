/*
 * Runs one of two completions against the ProgressState held in a StateHolder, and which one
 * depends on the constructor that built the runnable. One sends a bare null success. The other
 * sends a final progress event, then the video's metadata string, and can then delete the temp
 * file.
 */
package pipeline.transcode

import app.media.MediaHelper
import app.media.ProgressState
import io.sentry.internal.debugmeta.StateHolder
import java.io.File

/**
 * Kind 0 completes the call without a value; kind 1 reports full progress,
 * returns the media info and removes the source file when asked to.
 *
 * @suppress
 */
class CallbackRunnable : Runnable {
    /**
     * Set only by the constructors, to 1 or 0; run() sends any nonzero value down the progress
     * branch.
     */
    private val kind: Int
    private val owner: StateHolder

    constructor(owner: StateHolder, flags: Int) {
        this.kind = 1
        this.owner = owner
    }

    constructor(owner: StateHolder) {
        this.kind = 0
        this.owner = owner
    }

    override fun run() {
        when (kind) {
            0 -> {
                // Throws ClassCastException if the holder's state is not a ProgressState.
                val videoInfoListener = owner.state as ProgressState
                val videoInfoRequest = videoInfoListener.result
                videoInfoRequest.success(null)
            }
            else -> {
                val videoInfoListener = owner.state as ProgressState
                val progressListener = videoInfoListener.eventSink
                // Progress reaches 100.0 before the metadata is read, so that event has already
                // gone out if the read throws.
                progressListener.send(
                    "updateProgress",
                    100.0,
                    null
                )

                val metadata =
                    MediaHelper.getVideoMetadata(
                        videoInfoListener.context,
                        videoInfoListener.videoPath
                    )

                metadata.put("isCancel", false)
                val videoInfoRequest = videoInfoListener.result
                videoInfoRequest.success(metadata.toString())

                // Deletion follows the success call; with deleteFile true, a null tempPath throws
                // at !!, and a failed delete goes unreported.
                if (videoInfoListener.deleteFile) {
                    File(videoInfoListener.tempPath!!).delete()
                }
            }
        }
    }
}
