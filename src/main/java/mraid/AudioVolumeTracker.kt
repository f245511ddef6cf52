package mraid

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tells the MRAID controllers' callbacks the music stream's volume (in percent) when the system
 * settings change. The SDK's trackers are kept in [trackers]; a callback is added only while
 * tracking is [started].
 */
class AudioVolumeTracker(val context: Context) : ContentObserver(Handler(Looper.getMainLooper())) {
    val lock = Any()
    val callbacks = ArrayList<WeakReference<VolumeCallback>>()

    fun interface VolumeCallback {
        fun onVolumeChanged(volume: Float)
    }

    override fun onChange(selfChange: Boolean) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val volume = if (max > 0) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max else 0f
        synchronized(lock) {
            callbacks.removeAll { it.get() == null }
            callbacks.mapNotNull { it.get() }
        }.forEach { it.onVolumeChanged(volume) }
    }

    companion object {
        @JvmField
        val started = AtomicBoolean(false)

        @JvmField
        val trackers = ArrayList<Any>()
    }
}
