/*
 * Combines several unrelated roles in one class, and the constructor picks the role through `kind`
 * and an untyped `delegate`. The ad-host calls, the write lock, the path list, the pool-key queue,
 * the ad request parameters, and the annotation, type and keyframe getters each cast `delegate` to
 * the type they expect, so calling a method that does not match the instance's kind fails with a
 * ClassCastException. The playback-navigation methods cast `this` to PlayerImpl, read its current
 * timeline, and use the `delegate` TimelineWindow as a scratch window. They then route every move
 * through `seekInternal`, which subclasses supply. The companion object holds the permission
 * checks and the permission request helper, which log through PermissionLog.
 */
package app.bridge

import ad.render.AdHost
import status.AuthorizationStatus as AdAdapter
import adrequest.AdRequestParams
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.webkit.ValueCallback
import android.webkit.WebView
import animation.KeyframeValue
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations as AnnotationSet
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated as HasAnnotations
import app.ads.support.AnalyticsComponent
import app.ads.support.AppComponentProvider
import app.ads.support.Scheduler
import app.ads.support.Worker
import app.tasks.TaskSource
import app.tasks.Preconditions as Checks
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.internal.ads.hc_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.MessageLite
import com.google.crypto.tink.shaded.protobuf.ByteString
import common.PermissionLog
import limited.LimitedAccessCallback as ResultCallback
import androidx.core.app.ActivityCompat as ActivityHelper
import androidx.core.content.ContextCompat as ContextHelper
import kotlin.reflect.jvm.internal.impl.name.ClassId as ClassIdentifier
import kotlin.reflect.jvm.internal.impl.name.Name as ShortName
import ad.render.HostCallback as EventStream
import filter.Target
import futures.ListenableTask
import com.airbnb.lottie.value.Keyframe
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue as ClassLiteral
import media.BackendConfig
import com.google.android.exoplayer2.Timeline as MediaTimeline
import media.PlayerControl
import com.google.android.exoplayer2.Timeline.Window as TimelineWindow
import mediautil.MessageHandler
import mediautil.PendingMessage
import com.google.android.exoplayer2.util.Util as TimeUtil
import requests.PermissionRequestContext as PermissionManager
import pkg.PackageFlags
import player.PlaybackSnapshot
import player.PlayerImpl
import player.PlayerInternal
import player.PlaylistTimeline
import pool.PoolKey
import receivers.Receiver
import settings.SettingsStore
import com.google.android.exoplayer2.source.ShuffleOrder as ItemShuffleOrder
import source.SourceSettings
import text.HexChars
import timing.TimeSource
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeRef
import visitors.ArrayArgumentVisitor
import android.webkit.WebView as BridgeWebView
import java.lang.ref.WeakReference
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Declared abstract although no abstract members appear here. The player methods cast `this` to
 * PlayerImpl, so they work only on instances of that subclass, and many open methods throw
 * UnsupportedOperationException until a subclass overrides them.
 */
abstract class PlayerWrapper : AdapterListener,
    PlayerControl,
    AppComponentProvider,
    Receiver,
    HasAnnotations,
    KeyframeValue,
    AdHost,
    ArrayArgumentVisitor
{
    // Selects which role this instance plays and what [delegate] holds.
    @JvmField
    val kind: Int

    // Starts as null and is filled by the constructors: kinds 2, 3, 7 and 8 store the object
    // passed in, the kind-only constructor builds one itself, and the (kind, flag) constructor
    // leaves it null.
    @JvmField
    var delegate: Any? = null

    // `delegate` keeps its null default, so any method that casts it fails until it is assigned.
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    // Stores whatever is passed; nothing checks that `delegate` matches the type the chosen kind's
    // methods will cast to.
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(component: AnalyticsComponent) {
        this.kind = 2
        // The null check runs before the store, so a missing component fails here rather than
        // later inside `verifyWorker`.
        Checks.checkNotNull(component)
        this.delegate = component
    }

    constructor(annotations: AnnotationSet) {
        this.kind = 8
        this.delegate = annotations
    }

    constructor(type: TypeRef) {
        this.kind = 3
        this.delegate = type
    }

    // Builds the delegate a kind needs. For example, kind 16 gets an empty deque that `offer` caps
    // at 20 keys, and any unlisted kind, such as 5, gets a fresh TimelineWindow that the player
    // queries reuse as their scratch window.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> delegate = TaskSource(this, 17)
            6 -> delegate = ReentrantReadWriteLock()
            15 -> delegate = ArrayList<String>()
            16 -> {
                // Reading the field makes sure the helper class is initialised.
                HexChars.DIGITS
                delegate = ArrayDeque<PoolKey>(20)
            }
            17 -> {
                val params = AdRequestParams()
                delegate = params
                // This test-device entry is present by default; `addExtras` removes it again for
                // the AdMob adapter when the bundle asks for live emulator ads.
                params.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB")
            }
            else -> delegate = TimelineWindow()
        }
    }

    // Kind 7 holds a map of nested maps, which `getPointByKey` and `getRect` read.
    constructor(map: Map<*, *>) {
        this.kind = 7
        this.delegate = map
    }

    // This and the other AdHost callbacks forward unchanged to `delegate`, so they need an
    // instance built with an AdHost delegate.
    override fun getHostReference(): WeakReference<*> {
        return (delegate as AdHost).getHostReference()
    }

    override fun onStart() {
        (delegate as AdHost).onStart()
    }

    override fun sendEvent(eventType: String?, parameters: Map<*, *>?) {
        (delegate as AdHost).sendEvent(eventType, parameters)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        (delegate as AdHost).onConfigurationChanged(newConfig)
    }

    override fun onResume() {
        (delegate as AdHost).onResume()
    }

    override fun saveInstanceState(state: Bundle) {
        (delegate as AdHost).saveInstanceState(state)
    }

    override fun restoreInstanceState(state: Bundle) {
        (delegate as AdHost).restoreInstanceState(state)
    }

    override fun getEvents(): EventStream {
        return (delegate as AdHost).getEvents()
    }

    override fun getStateFlow(): EventStream {
        return (delegate as AdHost).getStateFlow()
    }

    override fun addItem(value: Any?) {
        // Only strings are collected, and other values are dropped silently; `finish` later hands
        // the collected list to `loadPath`.
        if (value is String) {
            (delegate as ArrayList<String>).add(value)
        }
    }

    open fun clearState(): Unit = throw UnsupportedOperationException()

    open fun toPoint(map: Map<*, *>): Point {
        // A missing or non-Int "x" or "y" entry makes the cast throw instead of defaulting to 0.
        val x = map["x"] as Int
        val y = map["y"] as Int
        return Point(x, y)
    }

    open fun transform(message: MessageLite): MessageLite = throw UnsupportedOperationException()

    open fun createAdapter(application: Application, requestId: Int): AdAdapter = throw UnsupportedOperationException()

    override fun getScheduler(): Scheduler {
        throw NullPointerException()
    }

    open fun getRates(value: Float): Set<*> = throw UnsupportedOperationException()

    open fun getSessionId(): Int = throw UnsupportedOperationException()

    open fun getBackendConfig(): BackendConfig = throw UnsupportedOperationException()

    open fun createSettings(context: Context): SourceSettings = throw UnsupportedOperationException()

    override fun getContext(): Context {
        throw NullPointerException()
    }

    open fun getPointByKey(key: String?): Point {
        // Looks up a nested map in the kind-7 map, for example {"p": {"x": 3, "y": 4}} with key
        // "p" gives Point(3, 4); a missing key makes the cast of null throw.
        val point = (delegate as Map<*, *>)[key] as Map<*, *>
        return toPoint(point)
    }

    open fun getScriptName(): String = throw UnsupportedOperationException()

    // The MRAID bridge's (kind 12) page events: the ad's exposure and viewability changed, the
    // ready event was sent. Other kinds ignore them.
    open fun onExposureChanged(percentage: Double, visibleRect: Rect?) {}

    open fun onViewableChanged(isViewable: Boolean) {}

    open fun onReadyNotified() {}

    open fun getRect(): Rect {
        // The map stores a width and height, which are turned into right and bottom edges: left
        // 10, top 20, width 100, height 50 gives Rect(10, 20, 110, 70).
        val rect = (delegate as Map<*, *>)["rect"] as Map<*, *>
        val rectLeft = rect["left"] as Int
        val rectTop = rect["top"] as Int
        val rectRight = (rect["width"] as Int) + rectLeft
        val rectBottom = (rect["height"] as Int) + rectTop
        return Rect(rectLeft, rectTop, rectRight, rectBottom)
    }

    open fun handlePermissionResult(
        manager: PermissionManager?,
        application: Application?,
        permissions: Array<String>,
        grantResults: IntArray,
        needToRequestPermissionsList: ArrayList<String>,
        deniedPermissionsList: ArrayList<String>,
        grantedPermissionsList: ArrayList<String>,
        requestCode: Int
    ) {
        throw UnsupportedOperationException("handlePermissionResult is not implemented, please implement it in your delegate.")
    }

    open fun isEnabled(context: Context): Boolean = throw UnsupportedOperationException()

    override fun getClock(): TimeSource {
        throw NullPointerException()
    }

    open fun havePermissions(context: Context, vararg permission: String): Boolean {
        // Stops at the first permission that is not both declared and granted; an empty argument
        // list leaves the result true.
        var result = true
        for (p in permission) {
            if (!hasPermission(context, p)) {
                result = false
                break
            }
        }
        // Logs the runtime class name, the permissions asked about and the outcome for every call.
        PermissionLog.info("[" + javaClass.simpleName + "] havePermissions: " + permission.toList() + ", result: " + result)
        return result
    }

    // The command is not used; -9223372036854775807L marks an unset position.
    open fun ignoreSeek(command: Int) {
        // Window index -1 together with the unset position.
        seekInternal(-9223372036854775807L, -1, false)
    }

    open fun evaluateScript(script: () -> String, callback: ValueCallback<String>?) {
        // Prefixes the script with the subclass's `getScriptName()` and a dot, so for a name
        // "bridge" and script "ready()" the page runs "bridge.ready()".
        val js = getScriptName() + "." + script()
        // With a null delegate nothing is evaluated and the callback is never called; a
        // non-WebView delegate makes the cast throw.
        val webView: WebView? = delegate as BridgeWebView?
        webView?.evaluateJavascript(js, callback)
    }

    open fun getDefaultParameters(): Map<*, *> {
        return Collections.emptyMap<Any, Any>()
    }

    open fun offer(key: PoolKey) {
        // Kind 16 only; once 20 keys are queued, further keys are dropped without any signal to
        // the caller.
        val queue = delegate as ArrayDeque<PoolKey>
        if (queue.size < 20) {
            queue.offer(key)
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    open fun parseKeyset(bytes: ByteString): MessageLite = throw UnsupportedOperationException()

    open fun presentLimitedAd(manager: PermissionManager?, application: Application?, requestType: Int, callback: ResultCallback) {
        PermissionLog.info("[" + javaClass.simpleName + "] presentLimited is not implemented")
        // Always reports a null result at once, so callers waiting on the callback are not left
        // hanging.
        callback.onResult(null)
    }

    open fun isAllowed(target: Target): Boolean = throw UnsupportedOperationException()

    open fun showInterstitial(manager: PermissionManager, context: Context, requestType: Int, flag: Boolean): Unit = throw UnsupportedOperationException()

    override fun addClassLiteral(literal: ClassLiteral) {}

    open fun seekInternal(positionMs: Long, windowIndex: Int, isRepeatingCurrentItem: Boolean): Unit = throw UnsupportedOperationException()

    // Seeks inside the current item by passing its index with the repeat flag off; the command
    // value is not forwarded.
    open fun seekToCurrentItem(command: Int, positionMs: Long) {
        seekInternal(positionMs, (this as PlayerImpl).getCurrentMediaItemIndex(), false)
    }

    // Asks to remove every playlist entry on the application thread. It computes the masked
    // timeline and position locally before the internal player acts, so the public playback info
    // changes at once. For example, with three items and the second playing, the new timeline is
    // built from the holders left after removal. If it is empty and the old one was not, the index
    // becomes -1 and the position unset. A state other than 1 or 4 is then replaced by 4, because
    // index 1 is beyond zero windows.
    override fun clearMediaItems() {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        val holders = player.mediaSourceHolders
        val size = holders.size
        // The minimum with Int.MAX_VALUE always equals `size`, so the removal call is asked to
        // drop as many holders as exist; an empty playlist skips all of this.
        val min = Math.min(Int.MAX_VALUE, size)
        if (size > 0 && min != 0) {
            val playbackInfo: PlaybackSnapshot = player.playbackInfo
            val windowIndex = player.getCurrentWindowIndex(playbackInfo)
            val contentPositionMs = player.getContentPosition(playbackInfo)
            val oldSize = holders.size
            // Counts one more operation awaiting acknowledgement from the internal player before
            // the holders change.
            player.pendingOperationAcks++
            player.removeMediaSourceHolders(min)
            val newTimeline = PlaylistTimeline(holders, player.shuffleOrder)
            val oldTimeline: MediaTimeline = playbackInfo.timeline
            var pair: Pair<Any, Long>
            // When both timelines have content, the old content position is turned into a period
            // uid and position using the scratch window and `player.period`, to check whether that
            // period survives.
            if (!oldTimeline.isEmpty() && !newTimeline.isEmpty()) {
                val positionUs = TimeUtil.msToUs(contentPositionMs)
                pair = oldTimeline.getPeriodPositionUs(player.delegate as TimelineWindow, player.period, windowIndex, positionUs)
                val first = pair.first
                // The period is gone, so `resolveSubsequentPeriod` looks for the next period that
                // still exists in the new timeline under the current repeat mode. If one exists,
                // the player moves to the default position of its window, and otherwise to index
                // -1 with the position unset.
                if (newTimeline.getIndexOfPeriod(first) == -1) {
                    val repeatMode = player.repeatMode
                    val nextIndex = PlayerInternal.resolveSubsequentPeriod(
                        player.delegate as TimelineWindow, player.period, repeatMode, false, first, oldTimeline, newTimeline
                    )
                    if (nextIndex != -1) {
                        val window = player.delegate as TimelineWindow
                        newTimeline.getWindow(nextIndex, window, 0L)
                        pair = player.maskWindowPosition(newTimeline, nextIndex, TimeUtil.usToMs(window.defaultPositionUs))
                    } else {
                        pair = player.maskWindowPosition(newTimeline, -1, -9223372036854775807L)
                    }
                }
            } else {
                // Here at least one timeline is empty; only the case where content existed and is
                // now gone resets to index -1 and an unset position, while otherwise the old index
                // and content position are kept.
                val becameEmpty = !oldTimeline.isEmpty() && newTimeline.isEmpty()
                pair = player.maskWindowPosition(
                    newTimeline,
                    if (!becameEmpty) windowIndex else -1,
                    if (becameEmpty) -9223372036854775807L else contentPositionMs
                )
            }
            var newPlaybackInfo: PlaybackSnapshot = player.maskTimelineAndPosition(playbackInfo, newTimeline, pair)
            val state = newPlaybackInfo.state
            // Forces state 4 only when the player was not already in state 1 or 4, every item was
            // removed, and the old window index no longer fits the new window count.
            if (state != 1 && state != 4 && min > 0 && min == oldSize && windowIndex >= newPlaybackInfo.timeline.getWindowCount()) {
                newPlaybackInfo = newPlaybackInfo.withState(4)
            }
            val shuffleOrder: ItemShuffleOrder = player.shuffleOrder
            val messageHandler: MessageHandler = player.internalPlayer.handler
            val pendingMessage: PendingMessage = MessageHandler.obtainPendingMessage()
            // Uses the Android Handler form obtainMessage(what, arg1, arg2, obj): what is 20, arg1
            // is 0, arg2 is the number of items removed, and obj is the current shuffle order.
            pendingMessage.message = messageHandler.handler.obtainMessage(20, 0, min, shuffleOrder)
            pendingMessage.sendToTarget()
            // `player.playbackInfo` still holds the old snapshot at this point, so comparing
            // period uids tells `updatePlaybackInfo` whether the playing period changed.
            player.updatePlaybackInfo(
                newPlaybackInfo,
                0,
                !newPlaybackInfo.periodId.uid.equals(player.playbackInfo.periodId.uid),
                4,
                player.getCurrentPositionUs(newPlaybackInfo),
                -1,
                false
            )
        }
    }

    open fun seekToOffset(command: Int, offsetMs: Long) {
        val player = this as PlayerImpl
        // Adds the offset to the current position and then clamps the result. For example, 8000 ms
        // minus 10000 ms gives 0, and 55000 ms plus 15000 ms with a 60000 ms duration gives 60000
        // ms. When the duration is unset, only the lower bound of 0 applies.
        val targetMs = player.getCurrentPosition() + offsetMs
        val durationMs = player.getDurationInternal()
        seekToCurrentItem(command, Math.max(if (durationMs != -9223372036854775807L) Math.min(targetMs, durationMs) else targetMs, 0L))
    }

    override fun onPause() {
        (delegate as AdHost).onPause()
    }

    open fun getPlayerWrapper(): PlayerWrapper = throw UnsupportedOperationException()

    override fun onStop() {
        (delegate as AdHost).onStop()
    }

    open fun unlockWrite() {
        (delegate as ReentrantReadWriteLock).writeLock().unlock()
    }

    @Throws(GeneralSecurityException::class)
    open fun keysetHandle(key: MessageLite): Unit = throw UnsupportedOperationException()

    override fun getAnnotations(): AnnotationSet {
        return delegate as AnnotationSet
    }

    override fun getKeyframes(): List<*> {
        return delegate as List<*>
    }

    override fun getType(): TypeRef {
        return delegate as TypeRef
    }

    override fun onDestroy() {
        (delegate as AdHost).onDestroy()
    }

    open fun loadPath(paths: Array<String>): Unit = throw UnsupportedOperationException()

    override fun hasNextMediaItem(): Boolean {
        val player = this as PlayerImpl
        val currentTimeline: MediaTimeline = player.getCurrentTimeline()
        val empty = currentTimeline.isEmpty()
        var result = false
        if (!empty) {
            val currentMediaItemIndex = player.getCurrentMediaItemIndex()
            player.verifyApplicationThread()
            val repeatMode = player.repeatMode
            // Timeline.getNextWindowIndex returns the current index itself under repeat mode 1,
            // which would always report a next item, so mode 1 is queried as mode 0.
            val mode = if (repeatMode == 1) 0 else repeatMode
            player.verifyApplicationThread()
            if (currentTimeline.getNextWindowIndex(currentMediaItemIndex, mode, false) != -1) {
                result = true
            }
        }
        return result
    }

    override fun hasPreviousMediaItem(): Boolean {
        val player = this as PlayerImpl
        val currentTimeline: MediaTimeline = player.getCurrentTimeline()
        val empty = currentTimeline.isEmpty()
        var result = false
        if (!empty) {
            val currentMediaItemIndex = player.getCurrentMediaItemIndex()
            player.verifyApplicationThread()
            val repeatMode = player.repeatMode
            val mode = if (repeatMode == 1) 0 else repeatMode
            player.verifyApplicationThread()
            // Uses the same repeat-mode substitution as `hasNextMediaItem`, walking backwards
            // instead.
            if (currentTimeline.getPreviousWindowIndex(currentMediaItemIndex, mode, false) != -1) {
                result = true
            }
        }
        return result
    }

    open fun reset(): Unit = throw UnsupportedOperationException()

    override fun isCommandAvailable(command: Int): Boolean {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        // Reads the bit at position `command` in the player's available-command flags.
        return player.availableCommands.flagSet.flags.get(command)
    }

    override fun isCurrentMediaItemDynamic(): Boolean {
        val player = this as PlayerImpl
        val currentTimeline: MediaTimeline = player.getCurrentTimeline()
        // This query and the live and seekable checks below return false on an empty timeline
        // without touching the scratch window. Otherwise they overwrite the `delegate` window with
        // the current item's window before reading it.
        return !currentTimeline.isEmpty() &&
            currentTimeline.getWindow(player.getCurrentMediaItemIndex(), delegate as TimelineWindow, 0L).isDynamic
    }

    override fun isCurrentMediaItemLive(): Boolean {
        val player = this as PlayerImpl
        val currentTimeline: MediaTimeline = player.getCurrentTimeline()
        return !currentTimeline.isEmpty() &&
            currentTimeline.getWindow(player.getCurrentMediaItemIndex(), delegate as TimelineWindow, 0L).isLive()
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        val player = this as PlayerImpl
        val currentTimeline: MediaTimeline = player.getCurrentTimeline()
        return !currentTimeline.isEmpty() &&
            currentTimeline.getWindow(player.getCurrentMediaItemIndex(), delegate as TimelineWindow, 0L).isSeekable
    }

    override fun isPlaying(): Boolean {
        val player = this as PlayerImpl
        // True only in playback state 3 with play-when-ready set and suppression reason 0; being
        // ready while paused or suppressed counts as not playing.
        return player.getPlaybackState() == 3 && player.getPlayWhenReady() && player.getPlaybackSuppressionReason() == 0
    }

    override fun isStatic(): Boolean {
        val keyframes = delegate as List<*>
        // A list with no keyframes, or with exactly one static keyframe, counts as static; two or
        // more keyframes never do.
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as Keyframe<*>).isStatic()
    }

    override fun onRelease() {
        (delegate as AdHost).onRelease()
    }

    open fun createTask(): ListenableTask {
        return hc_2.a.a(delegate as TaskSource)
    }

    open fun verifyWorker() {
        val worker: Worker = (delegate as AnalyticsComponent).worker
        // The component's initialisation check runs before `verify` is called on its worker.
        AnalyticsComponent.checkInitialized(worker)
        worker.verify()
    }

    override fun getWorker(): Worker {
        throw NullPointerException()
    }

    override fun finish() {
        // Hands the strings gathered by `addItem` over as an array, in the order they were added.
        loadPath((delegate as ArrayList<String>).toTypedArray())
    }

    override fun build(factory: LoaderFactory): Loader {
        // Wraps the delegate, cast as a LoaderSource, in a DelegatingLoader with the value 2.
        return DelegatingLoader(delegate as LoaderSource, 2)
    }

    override fun pause() {
        (this as PlayerImpl).setPlayWhenReadyInternal(false)
    }

    override fun play() {
        (this as PlayerImpl).setPlayWhenReadyInternal(true)
    }

    override fun addEnum(classId: ClassIdentifier, name: ShortName) {}

    override fun seekBack() {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        // Negates the back increment so that `seekToOffset` can clamp both directions the same
        // way.
        seekToOffset(11, -player.seekBackIncrementMs)
    }

    override fun seekForward() {
        val player = this as PlayerImpl
        player.verifyApplicationThread()
        seekToOffset(12, player.seekForwardIncrementMs)
    }

    override fun seekToDefaultPosition() {
        // Passes the unset position, so the current item restarts at its own default position.
        seekInternal(-9223372036854775807L, (this as PlayerImpl).getCurrentMediaItemIndex(), false)
    }

    override fun seekToNext() {
        val player = this as PlayerImpl
        // An empty timeline or a playing ad ignores the request.
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            if (hasNextMediaItem()) {
                val currentTimeline: MediaTimeline = player.getCurrentTimeline()
                val nextIndex: Int
                if (currentTimeline.isEmpty()) {
                    nextIndex = -1
                } else {
                    val currentMediaItemIndex = player.getCurrentMediaItemIndex()
                    player.verifyApplicationThread()
                    val repeatMode = player.repeatMode
                    val mode = if (repeatMode == 1) 0 else repeatMode
                    player.verifyApplicationThread()
                    nextIndex = currentTimeline.getNextWindowIndex(currentMediaItemIndex, mode, false)
                }
                if (nextIndex == -1) {
                    ignoreSeek(9)
                } else if (nextIndex == player.getCurrentMediaItemIndex()) {
                    // Under a repeat mode that loops the whole list, a one-item list can wrap back
                    // to the same index; the repeat flag then tells `seekInternal` that the
                    // current item is being repeated.
                    seekInternal(-9223372036854775807L, player.getCurrentMediaItemIndex(), true)
                } else {
                    seekInternal(-9223372036854775807L, nextIndex, false)
                }
            } else if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                seekInternal(-9223372036854775807L, player.getCurrentMediaItemIndex(), false)
            } else {
                ignoreSeek(9)
            }
            return
        }
        ignoreSeek(9)
    }

    override fun seekToPrevious() {
        val player = this as PlayerImpl
        if (!player.getCurrentTimeline().isEmpty() && !player.isPlayingAd()) {
            val hasPreviousMediaItem = hasPreviousMediaItem()
            // For a live item that cannot be seeked, the only option is the previous item, with no
            // restart of the current one.
            if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
                if (hasPreviousMediaItem) {
                    val currentTimeline: MediaTimeline = player.getCurrentTimeline()
                    val previousIndex: Int
                    if (currentTimeline.isEmpty()) {
                        previousIndex = -1
                    } else {
                        val currentMediaItemIndex = player.getCurrentMediaItemIndex()
                        player.verifyApplicationThread()
                        val repeatMode = player.repeatMode
                        val mode = if (repeatMode == 1) 0 else repeatMode
                        player.verifyApplicationThread()
                        previousIndex = currentTimeline.getPreviousWindowIndex(currentMediaItemIndex, mode, false)
                    }
                    if (previousIndex == -1) {
                        ignoreSeek(7)
                    } else if (previousIndex == player.getCurrentMediaItemIndex()) {
                        seekInternal(-9223372036854775807L, player.getCurrentMediaItemIndex(), true)
                    } else {
                        seekInternal(-9223372036854775807L, previousIndex, false)
                    }
                } else {
                    ignoreSeek(7)
                }
            } else {
                if (hasPreviousMediaItem) {
                    val currentPosition = player.getCurrentPosition()
                    player.verifyApplicationThread()
                    // Moves to the previous item only near the start of the current one. For
                    // example, with a limit of 3000 ms, a position of 2500 ms goes back an item,
                    // while 5000 ms falls through and restarts the current item at 0.
                    if (currentPosition <= player.maxSeekToPreviousPositionMs) {
                        val currentTimeline: MediaTimeline = player.getCurrentTimeline()
                        val previousIndex: Int
                        if (currentTimeline.isEmpty()) {
                            previousIndex = -1
                        } else {
                            val currentMediaItemIndex = player.getCurrentMediaItemIndex()
                            player.verifyApplicationThread()
                            val repeatMode = player.repeatMode
                            val mode = if (repeatMode == 1) 0 else repeatMode
                            player.verifyApplicationThread()
                            previousIndex = currentTimeline.getPreviousWindowIndex(currentMediaItemIndex, mode, false)
                        }
                        if (previousIndex == -1) {
                            ignoreSeek(7)
                            return
                        }
                        if (previousIndex == player.getCurrentMediaItemIndex()) {
                            seekInternal(-9223372036854775807L, player.getCurrentMediaItemIndex(), true)
                            return
                        }
                        seekInternal(-9223372036854775807L, previousIndex, false)
                        return
                    }
                }
                // Reached when there is no previous item or the position is past the limit.
                seekToCurrentItem(7, 0L)
            }
            return
        }
        ignoreSeek(7)
    }

    override fun toString(): String {
        when (kind) {
            // Kind 10 prints its list, so ["a", "b"] gives "values=[a, b]" and an empty list gives
            // an empty string; other kinds use the default Object text.
            10 -> {
                val builder = StringBuilder()
                val values = delegate as List<*>
                if (!values.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    override fun getSettingsStore(): SettingsStore {
        throw NullPointerException()
    }

    open fun canHandle(target: Target): Boolean = throw UnsupportedOperationException()

    open fun addExtras(bundle: Bundle, adapterClass: Class<*>): PlayerWrapper {
        val params = delegate as AdRequestParams
        val name = adapterClass.name
        // The bundle is keyed by the adapter's fully qualified class name, so a second call for
        // the same adapter replaces the first bundle.
        params.networkExtras.putBundle(name, bundle)
        if (adapterClass.equals(AdMobAdapter::class.java) && bundle.getBoolean("_emulatorLiveAds")) {
            params.testDevices.remove("B3EEABB8EE11C2BE770B684D95219ECB")
        }
        // The result comes from `getPlayerWrapper`, which throws in this class unless a subclass
        // overrides it.
        return getPlayerWrapper()
    }

    companion object {

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean {
            // A permission counts only if the manifest declares it and it is granted at runtime;
            // an undeclared permission is rejected before the runtime check is made.
            return hasManifestPermission(context, permission) && isPermissionGranted(context, permission)
        }

        @JvmStatic
        fun isPermissionGranted(context: Context, permission: String): Boolean {
            // Zero is PackageManager.PERMISSION_GRANTED.
            return ContextHelper.checkSelfPermission(context, permission) == 0
        }

        @JvmStatic
        fun hasManifestPermission(context: Context, permission: String): Boolean {
            val applicationInfo = context.applicationInfo
            // On API 33 and later the lookup flags come from PackageFlags; earlier releases pass
            // the integer flag 4096 directly. The package info is read from the app's own package.
            val requestedPermissions = (if (Build.VERSION.SDK_INT >= 33)
                context.packageManager.getPackageInfo(applicationInfo.packageName, PackageFlags.requestedPermissionsFlags())
            else
                context.packageManager.getPackageInfo(applicationInfo.packageName, 4096)).requestedPermissions
            // An app that declares no permissions gets null here, which counts as not declared.
            return requestedPermissions != null && requestedPermissions.contains(permission)
        }

        @JvmStatic
        fun runScript(wrapper: PlayerWrapper, script: String) {
            wrapper.evaluateScript({ script }, null)
        }

        @JvmStatic
        fun requestPermissions(manager: PermissionManager, permissions: ArrayList<String>, requestCode: Int) {
            // Throws with a message instead of requesting when the manager has no activity.
            val activity = manager.activity as Activity?
                ?: throw NullPointerException("Activity for the permission request is not exist.")
            val requested = manager.requestedPermissions as ArrayList<String>
            // Replaces the manager's recorded list rather than appending to it, before the system
            // request starts.
            requested.clear()
            requested.addAll(permissions)
            ActivityHelper.requestPermissions(activity, permissions.toTypedArray(), requestCode)
            PermissionLog.info("requestPermission: " + permissions + " for code " + requestCode)
        }
    }
}
