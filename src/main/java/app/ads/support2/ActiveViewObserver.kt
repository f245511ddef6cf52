package app.ads.support2

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import app.playback.PlaybackHandle
import app.playback.ViewCallback
import java.lang.ref.WeakReference

/** A condition ActiveViewObserver checks on its view. */
interface ObservedEntry {
    /** Whether the condition is met at [now] (uptime ms); [shownRatio] is the visible share, 0 when hidden. */
    fun check(view: View, shownRatio: Double, now: Long): Boolean

    fun fire()

    /** An entry that repeats is checked again after it fired. */
    val repeats: Boolean get() = false
}

/** Fires [delayMillis] after the view is attached to a window. */
class ActiveViewConfig(
    override val repeats: Boolean,
    private val callback: () -> Unit,
    private val delayMillis: Long
) : ObservedEntry {
    private var attachedSince = -1L

    override fun check(view: View, shownRatio: Double, now: Long): Boolean {
        if (!view.isAttachedToWindow) {
            attachedSince = -1L
            return false
        }
        if (attachedSince < 0) attachedSince = now
        return now - attachedSince >= delayMillis
    }

    override fun fire() = callback()
}

/** Fires once the view has shown at least [visibleRatio] of its area for [visibleMillis] without a break. */
class TimerConfig(
    private val visibleRatio: Double,
    private val visibleMillis: Long,
    private val callback: ViewCallback
) : ObservedEntry {
    private var shownSince = -1L

    override fun check(view: View, shownRatio: Double, now: Long): Boolean {
        if (shownRatio <= 0.0 || shownRatio < visibleRatio) {
            shownSince = -1L
            return false
        }
        if (shownSince < 0) shownSince = now
        return now - shownSince >= visibleMillis
    }

    override fun fire() = callback.onViewEvent()
}

/**
 * Watches how much of a view is on screen (checked every [CHECK_INTERVAL_MILLIS] on the main thread)
 * and fires its entries when their conditions are met; an entry that doesn't repeat fires once.
 */
class ActiveViewObserver(view: View) : PlaybackHandle {
    @JvmField
    val lock = Any()

    @JvmField
    var targetViewRef: WeakReference<View> = WeakReference(view)

    /** Entries that fired and don't repeat. */
    @JvmField
    val observedEntries: MutableSet<ObservedEntry> = LinkedHashSet()

    private val entries = ArrayList<ObservedEntry>()
    private val handler = Handler(Looper.getMainLooper())
    private var enabled = true
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            checkEntries()
            if (running) handler.postDelayed(this, CHECK_INTERVAL_MILLIS)
        }
    }

    fun addEntry(entry: ObservedEntry) {
        synchronized(lock) { entries.add(entry) }
    }

    fun addTimer(config: TimerConfig) = addEntry(config)

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun start() {
        enabled = true
        if (!running) {
            running = true
            handler.post(tick)
        }
    }

    /** Stops checking; with [reset] the fired entries are forgotten as well. */
    fun stop(reset: Boolean) {
        running = false
        handler.removeCallbacks(tick)
        if (reset) synchronized(lock) { observedEntries.clear() }
    }

    override fun stop() = stop(true)

    override fun release() {
        stop(true)
        synchronized(lock) { entries.clear() }
    }

    private fun checkEntries() {
        val view = targetViewRef.get() ?: return
        if (!enabled) return
        val ratio = shownRatio(view)
        val now = SystemClock.uptimeMillis()
        val due = synchronized(lock) {
            entries.filter { it !in observedEntries && it.check(view, ratio, now) }
                .onEach { if (!it.repeats) observedEntries.add(it) }
        }
        due.forEach(ObservedEntry::fire)
    }

    private fun shownRatio(view: View): Double {
        val area = view.width.toLong() * view.height
        val rect = Rect()
        if (area <= 0 || !view.isShown || !view.getGlobalVisibleRect(rect)) return 0.0
        return rect.width().toLong() * rect.height() / area.toDouble()
    }

    companion object {
        const val CHECK_INTERVAL_MILLIS = 100L
    }
}
