/*
 * Holds two untyped slots, `primary` and `secondary`, whose meaning is set by the constructor used
 * and by `kind`, and each method casts them to the types its role needs. The roles include a
 * stack-based builder that turns written values into nested maps and lists, a cross-process file
 * lock, Room inserts and queries, a timestamp search over pack headers, an event-message byte
 * encoder, reactive observer adapters, ad responses over HTTP with a fallback request, a cached
 * content-provider lookup, heatmap tile overlays, class lookup and method signature registration.
 * Call only methods that match the constructor used; otherwise the casts throw ClassCastException.
 */
package app.bridge2

import adclient.AdSettingsRegistry
import adconfig.AdListener
import adconfig.AdSettings
import adlog.AdLog
import adsupport.LoadError
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.os.RemoteException
import android.util.Log
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.room.RoomDatabase
import androidx.work.impl.WorkDatabase
import bits.IntReader
import builders.BuilderHolder
import callbacks.LoadCallback
import checks.Require
import com.google.android.gms.ads.internal.util.zzba
import com.google.android.gms.internal.ads.A9_2
import com.google.android.gms.internal.ads.B6_2
import com.google.android.gms.internal.ads.BD
import com.google.android.gms.internal.ads.Bp
import com.google.android.gms.internal.ads.CD
import com.google.android.gms.internal.ads.FB
import com.google.android.gms.internal.ads.H9
import com.google.android.gms.internal.ads.He_2
import com.google.android.gms.internal.ads.Hq
import com.google.android.gms.internal.ads.Pw
import com.google.android.gms.internal.ads.Ua_2
import com.google.android.gms.internal.ads.Y1_2
import com.google.android.gms.internal.ads.ae_2
import com.google.android.gms.internal.ads.fr
import com.google.android.gms.internal.ads.kp
import com.google.android.gms.internal.ads.mq
import com.google.android.gms.internal.ads.nd_2
import com.google.android.gms.internal.ads.p8_2
import com.google.android.gms.internal.ads.tk
import com.google.android.gms.internal.ads.wD
import com.google.android.gms.internal.ads.y6_2
import com.google.android.gms.internal.ads.yD
import com.google.android.gms.internal.ads.yj
import com.google.android.gms.internal.ads.zzbvx
import com.google.android.gms.internal.measurement.E1_2
import com.google.android.gms.internal.measurement.w1_2
import com.google.android.gms.internal.measurement.x1
import com.google.android.gms.internal.measurement.zzjg
import com.google.android.gms.maps.model.TileOverlayOptions
import completable.ErrorCompleteSource
import config.Options
import dates.DateFormats
import decode.HeatmapParser
import disposables.Cancellable
import enhance.FunctionBuilder
import enhance.FunctionInfo
import enhance.TypeInfo
import extract.ExtractorSink
import extract.InputSource
import extract.SeekTable
import extract.TimestampSearchResult
import extract.TimestampSearcher
import extract.TrackSink
import functions.Check
import gservices.ValueCache
import heatmap.HeatmapLayer
import heatmap.HeatmapOverlay
import hosts.ActivityHost
import io.reactivex.exceptions.CompositeException
import io.sentry.ILogger
import io.sentry.h0_2
import io.sentry.j1_2
import io.sentry.w0_2
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.URI
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Currency
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray
import lifecycle.ActivityTask
import lifecycle.ResultCallback
import logging.ServiceLog
import lookup.ClassCache
import media.ByteArrays
import media.ByteReader
import media.TimeAdjuster
import model.ClassLookupResult
import model.MapHandle
import names.ClassIdentifier
import observers.CacheInvalidationObserver
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import overlay.TileProviderAdapter
import playback.PlaybackSession
import playback.SessionTask
import reactive.CompletionObserver
import reactive.SingleResultObserver
import relay.ResultRelay
import signatures.SignatureTable
import single.ErrorReturnSource
import storage.DbQueries
import tasks.TaskScheduler
import tiles.HeatmapBuilder
import tiles.HeatmapTiles
import util.ClassLoading
import util.FatalErrors
import util.KotlinClassReader
import util.WorkerPool
import vast.VastRequest

/**
 * `kind` is fixed at construction and chooses the branch in `o`, `onError`, `onSubscribe` and
 * `zzb`. Every other method ignores it and relies only on what the slots hold.
 */
class DataHandler(@JvmField val kind: Int, flag: Boolean) : ExtractorSink, TimestampSearcher, LoadCallback, Pw,
    CompletionObserver, w0_2, SingleResultObserver, Callback, ActivityTask {

    /**
     * Its type depends on the constructor, e.g. the Room database, the file channel, the stack's
     * root map, the byte stream or a downstream observer.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Its type depends on the constructor, e.g. the insert adapter, the file lock, the value
     * stack, the byte reader or the source of a reactive operator.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The slots are filled in swapped order here, `first` into `secondary` and `second` into
     * `primary`. The four-argument constructor below keeps them in order, so picking the wrong
     * overload swaps the roles.
     */
    constructor(kind: Int, first: Any?, second: Any?) : this(kind, false) {
        this.secondary = first
        this.primary = second
    }

    /**
     * The trailing `flag` is not used. It only selects this overload, which stores the arguments
     * in order.
     */
    constructor(kind: Int, first: Any?, second: Any?, flag: Boolean) : this(kind, false) {
        this.primary = first
        this.secondary = second
    }

    constructor(scheduler: TaskScheduler) : this(2, false) {
        this.secondary = scheduler
    }

    constructor(c: Context) : this(18, false) {
        this.primary = c
    }

    /**
     * Each side gets its own list. A count of 0 gives the shared immutable empty list, which
     * `addBdToPrimary` and `addBdToSecondary` cannot add to, while any positive count gives a
     * growable `ArrayList` pre-sized to that count.
     */
    constructor(b: Int, size: Int) : this(17, false) {

        var first: List<BD>? = null
        if (b == 0) {
            first = Collections.emptyList()
        } else {
            first = ArrayList(b)
        }
        this.primary = first


        var second: List<BD>? = null
        if (size == 0) {
            second = Collections.emptyList()
        } else {
            second = ArrayList(size)
        }
        this.secondary = second
    }

    /**
     * Starts with an empty map in `primary` next to the given object.
     */
    constructor(obj: B6_2) : this(10, false) {
        this.secondary = obj
        this.primary = HashMap<Any?, Any?>()
    }

    constructor(obj: ae_2, c: Context, str: String) : this(12, false) {
        // Both slots are wired from the same context factory, the same executor provider and the
        // same default provider. `clientProvider` is one instance passed into both, so the two
        // slots share it.
        val contextFactory = yD.a(c)
        val scheduledExecutorService = obj.B0
        val b = Hq(contextFactory, scheduledExecutorService, obj.C0)
        val executorProvider = wD.b(Bp(scheduledExecutorService, 7))
        val defaultProvider = wD.b(FB.M)
        val clientProvider = wD.b(He_2(contextFactory, obj.c, obj.A, b, executorProvider, defaultProvider, 10))
        this.primary = wD.b(kp(clientProvider, executorProvider, defaultProvider, 12))
        val nameFactory = yD.b(str)
        this.secondary = wD.b(
            yj(nameFactory, clientProvider, contextFactory, executorProvider, defaultProvider, obj.j, obj.C, obj.x, 7)
        )
    }

    constructor(str: String, threadPool: WorkerPool, options: Options) : this(8, false) {
        this.secondary = str
        this.primary = threadPool
    }

    /**
     * `url` must not be null. It is parsed once, and a `MalformedURLException` from `toURL` is
     * rethrown as `IllegalArgumentException` with the original as its cause.
     */
    constructor(url: String, packageCode: HashMap<*, *>) : this(23, false) {
        Require.notNull(url, "url is required")
        this.primary = try {
            URI.create(url).toURL()
        } catch (e: MalformedURLException) {
            throw IllegalArgumentException("Failed to compose the Sentry's server URL.", e)
        }
        this.secondary = packageCode
    }

    // kind 에 따라 초기 상태가 다름
    constructor(kind: Int) : this(kind, false) {
        // Kind 29 prepares the stream pair used by `encode`, and kind 7 binds a handler to the
        // main looper. Any kind not listed here gets an empty map in `primary`.
        when (kind) {
            4 -> {
                this.primary = Rect()
                this.secondary = Rect()
            }

            7 -> {
                this.primary = Handler(Looper.getMainLooper())
            }

            16 -> {
                val pool = fr()
                this.primary = pool
                this.secondary = mq(pool, 5)
            }

            29 -> {
                val o = ByteArrayOutputStream(512)
                this.primary = o
                this.secondary = DataOutputStream(o)
            }

            else -> {
                this.primary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * The insert adapter is built on the same database, so `insertInTransaction` can run it inside
     * that database's transaction.
     */
    constructor(db: WorkDatabase) : this(0, false) {
        this.primary = db
        val dao = EntryInsertAdapter(db, 1)
        this.secondary = dao
    }

    /**
     * Pairs an empty class cache with the loader that `loadClassDescriptor` searches.
     */
    constructor(loader: ClassLoader) : this(20, false) {
        this.secondary = loader
        this.primary = ClassCache()
    }

    /**
     * The root map is both kept in `primary` and pushed as the stack's bottom element, so
     * completed values assigned to it stay reachable after the stack unwinds.
     */
    constructor(map: HashMap<*, *>) : this(24, false) {
        this.primary = map
        val stack = ArrayDeque<Any?>()
        this.secondary = stack
        stack.addLast(map)
    }

    /**
     * The reader starts empty. `searchForTimestamp` resizes it before each peek.
     */
    constructor(adjuster: TimeAdjuster) : this(5, false) {
        this.primary = adjuster
        val b = ByteReader()
        this.secondary = b
    }

    /**
     * `primary` holds the internal class name that `buildMethodDescriptor` puts before each method
     * descriptor.
     */
    constructor(table: SignatureTable, str: String) : this(27, false) {
        this.secondary = table
        this.primary = str
    }


    private fun ignoreError(i: Throwable) {

    }


    companion object {

        // 프로세스 간 잠금 파일을 열고 잠금. 실패하면 null
        @JvmStatic
        fun acquireLock(context: Context): DataHandler? {
            // Both are declared outside the try block so the catch block can undo whichever step
            // already succeeded.
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                // `lock()` blocks until this process gets an exclusive lock on the whole file. The
                // result stores the channel in `primary` and the lock in `secondary`, which is the
                // layout `releaseLock` expects.
                lock = channel.lock()
                return DataHandler(22, channel, lock, false)
            } catch (e: Throwable) {
                // Only I/O errors, `Error`s and an overlapping lock held in this same JVM are
                // logged and turned into a null result. Any other exception propagates unchanged.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
                // Cleanup releases the lock before closing its channel, and each step swallows its
                // own `IOException` so the second step still runs.
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }
    }


    fun insertInTransaction(d_: StoredEntry){
        // Room refuses a blocking transaction while a suspending one is open on this thread. The
        // insert counts only if `setTransactionSuccessful` is reached, and `endTransaction` in
        // `finally` rolls back when the insert throws.
        val _androidx_room_RoomDatabase: RoomDatabase = this.primary as RoomDatabase
        _androidx_room_RoomDatabase.assertNotSuspendingTransaction()
        _androidx_room_RoomDatabase.beginTransaction()
        try {
            (secondary as EntryInsertAdapter).insert(d_)
            _androidx_room_RoomDatabase.setTransactionSuccessful()
        } finally {
            _androidx_room_RoomDatabase.endTransaction()
        }
    }


    /**
     * The stack top decides where a finished value goes. A list on top receives the value as a new
     * element. A string on top is a pending name, which is popped so the map beneath it gets `name
     * = value`. Example: with stack [root, "k"], pushing 5 leaves [root] with root["k"] = 5.
     */
    fun pushValue(value: Any?) {
        val stack = secondary as ArrayDeque<Any?>
        when (val lastElement = stack.peekLast()) {
            is List<*> -> {
                (lastElement as MutableList<Any?>).add(value)
            }

            is String -> {
                val nameToAssign = stack.removeLast() as String
                val container = stack.peekLast()
                // Reached when the name was the only element, so nothing is left to assign into.
                if (container == null) {
                    throw IllegalStateException("Stack is empty.")
                }
                if (container is Map<*, *>) {
                    (container as MutableMap<String, Any?>)[nameToAssign] = value
                } else {
                    throw IllegalStateException("Stack element is not a Map.")
                }
            }

            else -> {
                throw IllegalStateException("Invalid stack state, expected array or string on top")
            }
        }
    }


    /**
     * Expects the layout made by `acquireLock`: the lock in `secondary` and its channel in
     * `primary`. If `release` fails, the logged `IOException` also skips the `close` that follows.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }


    override fun setSeekMap(seekTable: SeekTable) {
    }


    /**
     * This and the following scalar writers all route through `pushValue`, so each value lands in
     * the list or named map entry at the top of the stack. Each returns `this` so calls can be
     * chained.
     */
    override fun g(value: String): w0_2 {
        pushValue(value)
        return this
    }



    override fun e(value: Double): w0_2 {
        pushValue(value)
        return this
    }

    override fun n(value: Number): w0_2 {
        pushValue(value)
        return this
    }

    override fun l(value: Boolean): w0_2 {
        pushValue(value)
        return this
    }

    /**
     * Pops the finished container on top and hands it to `pushValue`, which attaches it to the
     * list or pending name beneath it. `x` does the same.
     */
    override fun m(): w0_2 {
        pushValue((secondary as ArrayDeque<Any?>).removeLast())
        return this
    }

    /**
     * Does nothing to the stack.
     */
    override fun s(): w0_2 {
        return this
    }

    /**
     * Opens a new map on top of the stack. Names and values written next go into it until it is
     * popped and attached.
     */
    override fun t(): w0_2 {
        (secondary as ArrayDeque<Any?>).addLast( HashMap<Any?, Any?>())
        return this
    }

    override fun x(): w0_2 {
        pushValue((secondary as ArrayDeque<Any?>).removeLast())
        return this
    }

    /**
     * Pushes a pending name. The next value written is stored under it in the map below, and the
     * name is removed from the stack.
     */
    override fun y(name: String): w0_2 {
        (secondary as ArrayDeque<Any?>).add(name)
        return this
    }

    /**
     * Opens a new list on top of the stack. Values written next are appended to it until it is
     * popped and attached.
     */
    override fun z(): w0_2 {
        (secondary as ArrayDeque<Any?>).add(ArrayList<Any?>())
        return this
    }

    override fun v(value: Boolean?): w0_2 {
        pushValue(value)
        return this
    }

    /**
     * Writes an explicit null, which either appends a null element or stores a null under the
     * pending name.
     */
    override fun w(): w0_2 {
        pushValue(null)
        return this
    }



    override fun c(value: Long): w0_2 {
        pushValue(value)
        return this
    }




    override fun runWith(host: ActivityHost) {
        // Hands the stored activity and result callback to the host.
        host.attach(primary as Activity, secondary as ResultCallback)
    }



    override fun u(logger: ILogger, value: Any?): w0_2 {
        // Accepts any object and converts it with `serializeValue`, using `logger` for values that
        // cannot be converted.
        serializeValue(logger, value)
        return this
    }

    fun serializeCollection(logger: ILogger, value: Collection<*>) {
        // Collects the elements in a new list on top of the stack, then pops the list and attaches
        // it as a single value to whatever lies beneath.
        val stack = secondary as ArrayDeque<Any?>
        stack.add(ArrayList<Any?>())
        for (o in value) {
            serializeValue(logger, o)
        }
        pushValue(stack.removeLast())
    }

    fun serializeMap(logger: ILogger, value: Map<*, *>) {
        // Only string keys are written: each is pushed as a pending name and then consumed by its
        // value. Example: {"a": 1, 2: "b"} becomes a map holding only "a" = 1.
        val stack = secondary as ArrayDeque<Any?>
        stack.addLast(HashMap<Any?, Any?>())
        for (property in value.keys) {
            if (property is String) {
                stack.add(property)
                serializeValue(logger, value[property])
            }
        }
        pushValue(stack.removeLast())
    }


    fun serializeValue(logger: ILogger, value: Any?) {
        // The order of these checks matters. `Char`, `Locale`, `URI`, `InetAddress`, `UUID`,
        // `Currency` and enum values become strings. Objects of type `h0_2` write themselves back
        // into this builder. Arrays and `AtomicIntegerArray` go through the list path, and
        // `Calendar` goes through the map path.
        if (value == null) {
            pushValue(null)
        } else if (value is Char) {
            pushValue(value.toString())
        } else if (value is String) {
            pushValue(value)
        } else if (value is Boolean) {
            pushValue(value)
        } else if (value is Number) {
            pushValue(value)
        } else if (value is Date) {
            try {
                pushValue(DateFormats.toTimestamp(value))
            } catch (e: Exception) {
                logger.log(j1_2.ERROR, "Error when serializing Date", e)
                pushValue(null)
            }
        } else if (value is TimeZone) {
            try {
                pushValue(value.getID())
            } catch (e: Exception) {
                logger.log(j1_2.ERROR, "Error when serializing TimeZone", e)
                pushValue(null)
            }
        } else if (value is h0_2) {
            value.serialize(this, logger)
        } else if (value is Collection<*>) {
            serializeCollection(logger, value)
        } else if (value.javaClass.isArray()) {
            serializeCollection(logger, Arrays.asList(*(value as Array<Any?>)))
        } else if (value is Map<*, *>) {
            serializeMap(logger, value)
        } else if (value is Locale) {
            pushValue(value.toString())
        } else if (value is AtomicIntegerArray) {
            serializeCollection(logger, io.sentry.util.a_2.a(value))
        } else if (value is AtomicBoolean) {
            pushValue(value.get())
        } else if (value is URI) {
            pushValue(value.toString())
        } else if (value is InetAddress) {
            pushValue(value.toString())
        } else if (value is UUID) {
            pushValue(value.toString())
        } else if (value is Currency) {
            pushValue(value.toString())
        } else if (value is Calendar) {
            val map = io.sentry.util.a_2.b(value)
            serializeMap(logger, map)
        } else if (value.javaClass.isEnum()) {
            pushValue(value.toString())
        } else {
            // Unknown types are only logged, and nothing is pushed.
            logger.log(j1_2.WARNING, "Failed serializing unknown object.", value)
        }
    }


    override fun onResponse(call: Call, response: Response) {
        // `use` closes the response on every path, including the early return and any exception
        // thrown while parsing the body.
        response.use {
            val successful = response.isSuccessful
            val loader = primary as VastAdLoader
            val listener = secondary as AdListener

            // A failed response falls back to a new VastRequest. The return still closes the
            // response through use.
            if (!successful) {
                requestFallback()
                return
            }

            // The non-null assertion takes the body of a successful response. Its text must parse
            // as a JSON object before the loader handles it with the stored listener.
            val body: ResponseBody = response.g!!
            val adtag = JSONObject(body.string())
            VastAdLoader.handleResponse(loader, listener, adtag)
        }

    }

    override fun onFailure(call: Call, e: IOException) {

        // Printed, then the same fallback request as a failed response is sent, so the listener
        // still gets a result.
        e.printStackTrace()
        requestFallback()

    }

    // The fallback is a new VastRequest against the dev or production endpoint, chosen by the
    // settings mode.
    private fun requestFallback() {
        // The endpoint depends only on whether the settings mode equals "dev". The relay passes
        // the new request's result to the listener held in `secondary`.
        val loader = primary as VastAdLoader
        val server = if ((loader.settings as AdSettings).mode == "dev") {
            "https://vast-dev.adserver.example/vast/vast"
        }
        else {
            "https://vast.adserver.example/vast/vast"
        }
        VastRequest(loader.settings as AdSettings, server).enqueue(ResultRelay(secondary as AdListener, 24))
    }


    // 캐시에 없으면 ContentProvider 에서 값을 조회하고 캐시에 저장
    fun fetchServiceValue(): Any? {
        // The stored object supplies the context, and `secondary` holds the key being looked up.
        val delegate = primary as E1_2
        val key = secondary as String
        val context = delegate.c as Context
        val contentResolver: ContentResolver? = context.contentResolver
        val cache: ValueCache = w1_2.a
        if (contentResolver == null) {
            throw IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()")
        }
        // Inside the lock, the cache is created on first use and a content observer is registered.
        // If the stale flag was set, every typed map is cleared. In either case a fresh generation
        // object marks the current contents. A cached hit, null included, returns at once.
        val generation = synchronized(cache) {
            if (cache.stringValues == null) {
                (cache.stale as AtomicBoolean).set(false)
                cache.stringValues = HashMap<Any?, Any?>(16, 1.0f)
                cache.generation = Any()
                contentResolver.registerContentObserver(x1.a, true, CacheInvalidationObserver(cache, 2))
            } else if ((cache.stale as AtomicBoolean).getAndSet(false)) {
                (cache.stringValues as HashMap<*, *>).clear()
                (cache.longValues as HashMap<*, *>).clear()
                (cache.intValues as HashMap<*, *>).clear()
                (cache.booleanValues as HashMap<*, *>).clear()
                (cache.floatValues as HashMap<*, *>).clear()
                cache.generation = Any()
            }
            val current = cache.generation
            if ((cache.stringValues as HashMap<*, *>).containsKey(key)) {
                return (cache.stringValues as HashMap<*, *>)[key] as String?
            }
            current
        }
        var value: String? = try {
            // Uses an unstable client and always releases it in `finally`. A missing client, a
            // null cursor or a remote failure are all raised as `zzjg` and end in a null result.
            // The value is read from column index 1 of the first row only.
            val client = contentResolver.acquireUnstableContentProviderClient(x1.a)
                ?: throw zzjg("Unable to acquire ContentProviderClient")
            try {
                try {
                    val cursor = client.query(x1.a, null, null, arrayOf(key), null)
                        ?: throw zzjg("ContentProvider query returned null cursor")
                    cursor.use {
                        if (it.moveToFirst()) it.getString(1) else null
                    }
                } catch (e: RemoteException) {
                    throw zzjg("ContentProvider query failed", e)
                }
            } finally {
                client.release()
            }
        } catch (e: zzjg) {
            return null
        }
        if (value != null && value.equals(null)) {
            value = null
        }
        // The result is cached only if no invalidation happened during the query. For example, if
        // the observer marks the cache stale mid-query, the next lookup replaces `generation`,
        // this identity check fails, and the possibly old value is not stored.
        synchronized(cache) {
            if (generation === cache.generation) {
                (cache.stringValues as HashMap<Any?, Any?>).put(key, value)
            }
        }
        return value
    }


    override fun endTracks() {
        // Posts a task for the session onto its handler rather than running it on the calling
        // thread.
        val session = secondary as PlaybackSession
        session.handler.post(SessionTask(session, 0))
    }


    override fun track(i: Int, i2: Int): TrackSink {
        // Every track id pair gets the same sink.
        return primary as TrackSink
    }


    override fun onStateChanged(z: Boolean) {
    }


    // 팩 헤더(0x1BA)를 찾아 SCR 을 읽고 목표 시각과 비교
    override fun searchForTimestamp(input: InputSource, targetTimestamp: Long): TimestampSearchResult {
        // Peeks at most 20000 bytes, or fewer if the input ends sooner, without advancing the
        // input. Offsets in `reader` are relative to `startPosition`, so every returned position
        // adds it back.
        val startPosition = input.position
        val min2 = Math.min(20000L, input.length - startPosition).toInt()
        val reader = secondary as ByteReader
        reader.resize(min2)
        input.peekFully(reader.data, 0, min2, false)
        var lastPackEnd = -1
        var peekedId = -1
        // This value marks "no timestamp yet" here and is also what `Y1_2.c` returns when it finds
        // no usable clock value.
        var lastTimestamp = -9223372036854775807L
        while (reader.bytesLeft() >= 4) {
            // Scans byte by byte until the 4-byte big-endian value at the current position equals
            // 442, the pack header.
            if (IntReader.readIntAt(reader.data, reader.position) != 442) {
                reader.skip(1)
                continue
            }
            reader.skip(4)
            val scr = Y1_2.c(reader)
            if (scr != -9223372036854775807L) {
                val adjusted = (primary as TimeAdjuster).adjust(scr)
                // The first pack past the target ends the search. If no earlier pack had a time,
                // the result has code -1 and carries this time with the start position. Otherwise
                // it has code 0 and points at the offset saved for the previous pack.
                if (adjusted > targetTimestamp) {
                    return if (lastTimestamp == -9223372036854775807L) {
                        TimestampSearchResult(-1, adjusted, startPosition)
                    } else {
                        TimestampSearchResult(0, -9223372036854775807L, startPosition + peekedId)
                    }
                }
                // A pack less than 100000 below the target counts as close enough. Example: target
                // 500000 and adjusted 450000 gives 550000 > 500000, so the position just after
                // this pack's start code is returned.
                if (100000L + adjusted > targetTimestamp) {
                    val packStart = startPosition + reader.position
                    return TimestampSearchResult(0, -9223372036854775807L, packStart)
                }
                peekedId = reader.position
                lastTimestamp = adjusted
            }
            val peek = reader.limit
            // 현재 팩의 끝까지 건너뜀
            run skipPack@{
                // Each check that finds too few peeked bytes jumps to the end of the peeked data,
                // so the outer loop stops without reading past the buffer.
                if (reader.bytesLeft() < 10) {
                    reader.moveTo(peek)
                    return@skipPack
                }
                reader.skip(9)
                // Only the low 3 bits of this byte give the number of stuffing bytes to skip.
                val stuffingLength = reader.readUnsignedByte() and 7
                if (reader.bytesLeft() < stuffingLength) {
                    reader.moveTo(peek)
                    return@skipPack
                }
                reader.skip(stuffingLength)
                if (reader.bytesLeft() < 4) {
                    reader.moveTo(peek)
                    return@skipPack
                }
                // A start code equal to 443 is followed by a 2-byte length, and that many bytes
                // are skipped.
                if (IntReader.readIntAt(reader.data, reader.position) == 443) {
                    reader.skip(4)
                    val headerLength = reader.readUnsignedShort()
                    if (reader.bytesLeft() < headerLength) {
                        reader.moveTo(peek)
                        return@skipPack
                    }
                    reader.skip(headerLength)
                }
                while (reader.bytesLeft() >= 4) {
                    val startCode = IntReader.readIntAt(reader.data, reader.position)
                    // Packet skipping stops at the next 442 or 441, or at any value whose top
                    // three bytes are not 0x000001. Each other packet is skipped by its 2-byte
                    // length, clamped to the peeked data.
                    if (startCode == 442 || startCode == 441 || startCode ushr 8 != 1) {
                        break
                    }
                    reader.skip(4)
                    if (reader.bytesLeft() < 2) {
                        reader.moveTo(peek)
                        break
                    }
                    val packetLength = reader.readUnsignedShort()
                    reader.moveTo(Math.min(reader.limit, reader.position + packetLength))
                }
            }
            lastPackEnd = reader.position
        }

        // When the window ends with every pack time still below the target, the last time seen is
        // returned with code -2 and the position after the last pack walked. With no pack time at
        // all, the result is `NOT_FOUND`.
        return if (lastTimestamp != -9223372036854775807L) {
            TimestampSearchResult(-2, lastTimestamp, startPosition + lastPackEnd)
        } else {
            TimestampSearchResult.NOT_FOUND
        }

    }


    override fun onSeekFinished() {
        // Points the reader at the shared empty array, so the buffer from the last search is no
        // longer held.
        val empty = ByteArrays.EMPTY
        (secondary as ByteReader).wrap(empty, empty.size)

    }


    fun addHeatmapLayers(layers: List<*>) {
        for (layer in layers as List<HeatmapLayer>) {
            // Layers without data are skipped. For each other layer, the parser fills the holder's
            // builder and returns the key under which the overlay is stored in `primary`.
            val data = layer.data ?: continue
            val holder = BuilderHolder(13)
            val key = HeatmapParser.parse(data, holder)
            val builder = holder.value as HeatmapBuilder
            if (builder.data == null) {
                throw IllegalStateException("No input data: you must use either .data or .weightedData before building")
            }
            val provider = HeatmapTiles()
            provider.data = builder.data
            val radius = builder.radius
            provider.radius = radius
            provider.gradient = builder.gradient
            provider.opacity = builder.opacity
            provider.maxIntensity = builder.maxIntensity
            // The kernel's second argument is a third of the radius, e.g. radius 30 gives 10.0.
            // Gradient and data are applied only after every field is copied from the builder.
            provider.kernel = HeatmapTiles.generateKernel(radius, radius / 3.0)
            provider.applyGradient(provider.gradient)
            provider.applyData(provider.data)
            val map = secondary as MapHandle
            val options = TileOverlayOptions()
            options.a = TileProviderAdapter(provider)
            // The tile overlay is added to the map in `secondary`. An entry stored under an
            // existing key replaces the earlier one.
            val overlay = map.addTileOverlay(options)
            val entry = HeatmapOverlay(provider, overlay)
            (primary as HashMap<Any?, Any?>).put(key, entry)
        }
    }


    fun encode(message: EventMessage): ByteArray {
        // The byte stream is reset and reused, so each call returns only the bytes of this
        // message. Layout: field `a`, a zero byte, `b` (or nothing when null), a zero byte, two
        // 8-byte longs, then the raw bytes of `e`. Example: a = "x", b = null and a 3-byte `e`
        // give 1+1+0+1+8+8+3 = 22 bytes.
        val stream = primary as ByteArrayOutputStream
        stream.reset()
        val out = secondary as DataOutputStream
        try {
            // `writeBytes` keeps only the low 8 bits of each character.
            out.writeBytes(message.a)
            out.writeByte(0)
            val value = message.b
            out.writeBytes(value ?: "")
            out.writeByte(0)
            out.writeLong(message.c)
            out.writeLong(message.d)
            out.write(message.e)
            out.flush()
            return stream.toByteArray()
        } catch (e: IOException) {
            // The stream is in memory, but the `IOException` declared by `DataOutputStream` still
            // has to be handled, so it is wrapped unchecked.
            throw RuntimeException(e)
        }
    }


    override fun o(e: Throwable) {
        // Kind 13 ignores the error. Every other kind forwards it, converted by `zzba.b`, to the
        // client in `secondary`. A remote failure there is only logged.
        when (kind) {
            13 -> {
            }

            else -> {
                try {
                    (secondary as Ua_2).z(zzba.b(e))
                } catch (e2: RemoteException) {
                    ServiceLog.error("Service can't call client", e2)
                }
            }
        }
    }


    override fun onLoadFailure(a_: LoadError) {

        val errorCode = a_.code
        val callback = primary as A9_2

        try {
            // The adapter's class name starts the log line, followed by code, message and domain.
            val mediationAdapterClassName = (secondary as H9).a.javaClass.canonicalName

            val message = a_.message
            AdLog.info(
                mediationAdapterClassName + "failed to load mediation ad: ErrorCode = " + errorCode
                        + ". ErrorMessage = " + message + ". ErrorDomain = " + a_.domain
            )

            // The callback is told in this order: converted error, code and message, then code
            // alone. A `RemoteException` from any of them stops the remaining calls and is logged.
            callback.A0(a_.toInternal())
            callback.p0(errorCode, message)
            callback.zzg(errorCode)
        } catch (e: RemoteException) {
            AdLog.error("", e)
        }

    }

    /**
     * Forwards the success to the downstream observer held in `primary`.
     */
    override fun onSuccess(t: Any?) {
        (primary as SingleResultObserver).onSuccess(t)
    }


    override fun onComplete() {
        (primary as CompletionObserver).onComplete()
    }


    override fun onError(e: Throwable) {
        // Kind 21 lets the predicate decide: true turns the error into completion, false passes it
        // on. A predicate that throws reports both errors as a `CompositeException`, unless
        // `rethrowIfFatal` throws first.
        when (kind) {
            21 -> {
                val observer = primary as CompletionObserver
                val test: Boolean = try {
                    ((secondary as ErrorCompleteSource).predicate as Check).test(e)
                } catch (e2: Throwable) {
                    FatalErrors.rethrowIfFatal(e2)
                    observer.onError(CompositeException(e, e2))
                    return
                }
                if (test) {
                    observer.onComplete()
                } else {
                    observer.onError(e)
                }
            }

            else -> {
                val source = secondary as ErrorReturnSource
                val fallback = source.fallback
                val observer = primary as SingleResultObserver
                // Other kinds ask the fallback function for a replacement value. A missing
                // function or a null result both give a `NullPointerException` with the original
                // error as its cause. A function that throws gives a `CompositeException`.
                val value: Any? = if (fallback != null) {
                    try {
                        fallback.apply(e)
                    } catch (e2: Throwable) {
                        FatalErrors.rethrowIfFatal(e2)
                        observer.onError(CompositeException(e, e2))
                        return
                    }
                } else {
                    null
                }
                if (value == null) {
                    val error = NullPointerException("Value supplied was null")
                    error.initCause(e)
                    observer.onError(error)
                } else {
                    observer.onSuccess(value)
                }
            }
        }
    }


    override fun onSubscribe(d: Cancellable) {
        // Kind 21 forwards the handle to a completion observer, and every other kind forwards it
        // to a single-result observer.
        when (kind) {
            21 -> (primary as CompletionObserver).onSubscribe(d)
            else -> (primary as SingleResultObserver).onSubscribe(d)
        }
    }


    override fun zzb(o: Any?) {
        when (kind) {
            // Kind 13 passes the stored string and `p8_2` object to the received `nd_2`.
            13 -> {
                (o as nd_2).Y(primary as String, secondary as p8_2)
            }

            else -> {
                val descriptor = o as ParcelFileDescriptor
                try {
                    val registry = AdSettingsRegistry.current
                    // When flag `Z1` is off, the descriptor goes to the client's `C` call alone.
                    // When it is on, it goes to `H2` with the request, and with flag `a2` also on,
                    // the current time is first recorded in the request's extras if they exist.
                    val enabled = registry.flags.a(y6_2.Z1) as Boolean
                    val client = secondary as Ua_2
                    if (!enabled) {
                        client.C(descriptor)
                        return
                    }
                    val timingEnabled = registry.flags.a(y6_2.a2) as Boolean
                    val request = primary as zzbvx
                    if (timingEnabled) {
                        val extras = request.m
                        if (extras != null) {
                            extras.putLong(tk.BINDER_CALL_START.a(), System.currentTimeMillis())
                        }
                    }
                    client.H2(descriptor, request)
                } catch (e: RemoteException) {
                    ServiceLog.error("Service can't call client", e)
                }
            }
        }
    }



    fun buildCd(): CD {

        // The result takes `primary` first and `secondary` second, matching how the counted
        // constructor filled them.
        val blank = secondary as List<BD>
        val full = primary as List<BD>

        return CD(full, blank)
    }

    fun addBdToPrimary(bd: BD){
        (primary as MutableList<BD>).add(bd)
    }

    fun addBdToSecondary(bd: BD){
        (secondary as MutableList<BD>).add(bd)
    }


    fun getLongPreference(key: String): Long? {

        // Binds the key to the single placeholder. The statement is released in `finally` together
        // with the cursor, so it is freed even when reading fails.
        val _tmpStatement: androidx.room.v_2 =
            androidx.room.v_2.c(1, "SELECT long_value FROM Preference where `key`=?")

        _tmpStatement.p(1, key)
        val _androidx_room_RoomDatabase: RoomDatabase = primary as RoomDatabase
        _androidx_room_RoomDatabase.assertNotSuspendingTransaction()

        val _cursor: Cursor = DbQueries.query(_androidx_room_RoomDatabase, _tmpStatement, false)

        try {
            val _result: Long?
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null
                } else {
                    _result = _cursor.getLong(0)
                }
            } else {
                _result = null
            }

            return _result
        } finally {
            _cursor.close()
            _tmpStatement.d()
        }
    }


    fun loadClassDescriptor(classId: ClassIdentifier): ClassLookupResult? {
        // Nested names use '$' and the package is prefixed unless it is the root. Example: package
        // a.b and relative name Outer.Inner give "a.b.Outer$Inner", while in the root package it
        // is just "Outer$Inner".
        val className: String = classId.relativeName().asString().replace('.', '$')
        val packageName = classId.packageName()
        val fqName: String =
            if (!packageName.isRoot()) classId.packageName().toString() + "." + className else className
        val kClass: Class<*>? = ClassLoading.tryLoadClass(secondary as ClassLoader, fqName)
        // Null is returned if the class cannot be loaded or if the reader cannot make a descriptor
        // from it.
        if (kClass != null) {
            val clazz = KotlinClassReader.create(kClass)
            if (clazz != null) {
                return ClassLookupResult(clazz)
            }
        }
        return null
    }


    // "내부이름.메서드명(파라미터)반환형" 형태의 시그니처를 만들어 테이블에 등록
    fun buildMethodDescriptor(
        methodName: String,
        task: (FunctionBuilder) -> Unit
    ) {
        val signatureMap = (secondary as SignatureTable).signatureMap
        val methodBuilder = FunctionBuilder(this, methodName)
        // The builder is filled by the caller's block before anything is read from it, so
        // parameters, return type and name all come from that block.
        task.invoke(methodBuilder)
        val valueParameters = methodBuilder.parameters

        val params = valueParameters.map { it.first as String }
        val ret = methodBuilder.returnType.first as String

        val functionName = methodBuilder.name
        // Type names longer than one character are wrapped as L...; and single characters are kept
        // as primitive codes. Example: name foo, parameters "I" and "java/lang/String", return "V"
        // give foo(ILjava/lang/String;)V.
        val desc =
            ("$functionName(${
                params.joinToString(separator = "") { if (it.length > 1) "L$it;" else it }
            })" + (if (ret.length > 1) "L$ret;" else ret))

        val internalName = primary as String
        val signature = "$internalName.$desc"

        val returnInfo = methodBuilder.returnType.second as TypeInfo
        val descriptor = FunctionInfo(returnInfo, valueParameters.map { it.second as TypeInfo })

        val entry = Pair(signature, descriptor)
        // The full signature is the internal class name, a dot and the descriptor. Registering the
        // same signature again replaces the earlier function info.
        signatureMap.put(entry.first, entry.second)

    }

}
