/*
 * Gives extension properties and functions that read, write or call private members of ExoPlayer's
 * DRM session reference, DRM session manager and progressive media period, and of the HLS playlist
 * bundle, by reflection. Lookups search only the receiver's runtime class, not its superclasses,
 * and each access looks the member up anew. A member missing from that class throws
 * NoSuchFieldException or NoSuchMethodException at the call.
 */
package app.dispatch3

import android.net.Uri
import android.os.Looper
import app.playlist.PlaylistBundle
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.metadata.icy.IcyHeaders
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.ProgressiveMediaSource

// ExoPlayer 2.19.1 keeps DefaultDrmSessionManager's preacquired session reference and
// ProgressiveMediaPeriod package-private, with private fields; DispatchRunnable kinds 3 and 19 copy
// their posted lambdas (and kind 10 exoplayer-hls' playlist reload), so the fields are read here by their names in the library.
private fun Any.exoField(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }

/**
 * An inner class's synthetic this$0 field holds its enclosing instance, here the manager that made
 * this reference.
 */
val DrmSessionReference.manager get() = exoField("this\$0").get(this) as DefaultDrmSessionManager
val DrmSessionReference.released get() = exoField("isReleased").getBoolean(this)
/**
 * The nullable cast lets a reference without a dispatcher read as null instead of throwing.
 */
val DrmSessionReference.eventDispatcher get() = exoField("eventDispatcher").get(this) as DrmSessionEventListener.EventDispatcher?
var DrmSessionReference.session: DrmSession? get() = exoField("session").get(this) as DrmSession?; set(v) = exoField("session").set(this, v)
val DefaultDrmSessionManager.prepareCount get() = exoField("prepareCallsCount").getInt(this)
/**
 * The nullable cast means callers must handle a manager with no looper stored.
 */
val DefaultDrmSessionManager.playbackLooper get() = exoField("playbackLooper").get(this) as Looper?
@Suppress("UNCHECKED_CAST")
val DefaultDrmSessionManager.preacquiredReferences get() = exoField("preacquiredSessionReferences").get(this) as MutableSet<Any>
/**
 * Boolean::class.javaPrimitiveType matches the declared boolean parameter; looking up
 * java.lang.Boolean would throw NoSuchMethodException. Exceptions thrown inside arrive wrapped in
 * InvocationTargetException.
 */
fun DefaultDrmSessionManager.acquireSession(looper: Looper, dispatcher: DrmSessionEventListener.EventDispatcher?, format: Format, shouldReleasePreacquired: Boolean) =
    javaClass.getDeclaredMethod("acquireSession", Looper::class.java, DrmSessionEventListener.EventDispatcher::class.java, Format::class.java, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, looper, dispatcher, format, shouldReleasePreacquired) as DrmSession?

val MediaPeriod.icyHeaders get() = exoField("icyHeaders").get(this) as IcyHeaders?
var MediaPeriod.seekMap: SeekMap? get() = exoField("seekMap").get(this) as SeekMap?; set(v) = exoField("seekMap").set(this, v)
/**
 * getLong and setLong need a primitive long field; any other field type throws
 * IllegalArgumentException.
 */
var MediaPeriod.durationUs: Long get() = exoField("durationUs").getLong(this); set(v) = exoField("durationUs").setLong(this, v)
val MediaPeriod.isLengthKnown get() = exoField("isLengthKnown").getBoolean(this)
var MediaPeriod.isLive: Boolean get() = exoField("isLive").getBoolean(this); set(v) = exoField("isLive").setBoolean(this, v)
var MediaPeriod.dataType: Int get() = exoField("dataType").getInt(this); set(v) = exoField("dataType").setInt(this, v)
val MediaPeriod.prepared get() = exoField("prepared").getBoolean(this)
/**
 * The non-null cast throws, rather than returning null, when the listener field is empty.
 */
val MediaPeriod.listener get() = exoField("listener").get(this) as ProgressiveMediaSource
/**
 * Runs the period's own prepare-completion check synchronously on the calling thread.
 */
fun MediaPeriod.maybeFinishPrepare() { javaClass.getDeclaredMethod("maybeFinishPrepare").apply { isAccessible = true }.invoke(this) }

// The HLS playlist bundle's delayed reload (DispatchRunnable kind 10) clears its pending flag and
// loads at once through the bundle's private loadPlaylistImmediately.
var PlaylistBundle.loadPending: Boolean get() = exoField("loadPending").getBoolean(this); set(v) = exoField("loadPending").setBoolean(this, v)
/**
 * The Uri parameter type must match the private method's signature exactly for the lookup to find
 * it.
 */
fun PlaylistBundle.loadPlaylist(uri: Uri) { javaClass.getDeclaredMethod("loadPlaylistImmediately", Uri::class.java).apply { isAccessible = true }.invoke(this, uri) }
