/*
 * Lets ExoPlayer's renderers drive a MediaCodec through the MediaCodecAdapter interface: each call
 * goes straight to the codec, and the dequeues use a zero timeout, so callers poll instead of
 * blocking. Frame-rendered events come back naming this adapter rather than the codec.
 */
package callback

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.Surface
import com.google.android.exoplayer2.decoder.CryptoInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import java.nio.ByteBuffer

/**
 * A configured and started codec used synchronously, as ConsumerStub's codec factory hands it out
 * (ExoPlayer's SynchronousMediaCodecAdapter, whose constructor is private).
 */
class SynchronousCodecAdapter(private val codec: MediaCodec) : MediaCodecAdapter {
    /**
     * Always false: nothing here asks to be set up again before reuse.
     */
    override fun needsReconfiguration() = false
    /**
     * A timeout of 0 returns at once, with INFO_TRY_AGAIN_LATER when no input buffer is free.
     */
    override fun dequeueInputBufferIndex() = codec.dequeueInputBuffer(0)
    override fun dequeueOutputBufferIndex(bufferInfo: MediaCodec.BufferInfo): Int {
        var index: Int
        // INFO_OUTPUT_BUFFERS_CHANGED is skipped because buffers are fetched by index through
        // getOutputBuffer. The caller therefore sees only a buffer index,
        // INFO_OUTPUT_FORMAT_CHANGED or INFO_TRY_AGAIN_LATER.
        do {
            index = codec.dequeueOutputBuffer(bufferInfo, 0)
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return index
    }
    override fun getOutputFormat(): MediaFormat = codec.outputFormat
    override fun getInputBuffer(index: Int): ByteBuffer? = codec.getInputBuffer(index)
    override fun getOutputBuffer(index: Int): ByteBuffer? = codec.getOutputBuffer(index)
    override fun queueInputBuffer(index: Int, offset: Int, size: Int, presentationTimeUs: Long, flags: Int) =
        codec.queueInputBuffer(index, offset, size, presentationTimeUs, flags)
    /**
     * The ExoPlayer CryptoInfo is passed on as the framework MediaCodec.CryptoInfo it wraps.
     */
    override fun queueSecureInputBuffer(index: Int, offset: Int, info: CryptoInfo, presentationTimeUs: Long, flags: Int) =
        codec.queueSecureInputBuffer(index, offset, info.frameworkCryptoInfo, presentationTimeUs, flags)
    override fun releaseOutputBuffer(index: Int, render: Boolean) = codec.releaseOutputBuffer(index, render)
    override fun releaseOutputBuffer(index: Int, renderTimeStampNs: Long) = codec.releaseOutputBuffer(index, renderTimeStampNs)
    override fun flush() = codec.flush()
    override fun release() = codec.release()
    /**
     * The lambda drops the codec argument and reports this adapter instead, on the given handler's
     * thread.
     */
    override fun setOnFrameRenderedListener(listener: MediaCodecAdapter.OnFrameRenderedListener, handler: Handler) =
        codec.setOnFrameRenderedListener({ _, presentationTimeUs, nanoTime ->
            listener.onFrameRendered(this, presentationTimeUs, nanoTime)
        }, handler)
    override fun setOutputSurface(surface: Surface) = codec.setOutputSurface(surface)
    override fun setParameters(params: Bundle) = codec.setParameters(params)
    override fun setVideoScalingMode(scalingMode: Int) = codec.setVideoScalingMode(scalingMode)
    override fun getMetrics(): PersistableBundle = codec.metrics
}
