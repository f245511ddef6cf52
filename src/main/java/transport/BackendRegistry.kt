/*
 * Serves several unrelated roles through two untyped fields, context and backends, whose meaning
 * depends on which constructor built the instance. Most methods cast these fields to the types
 * they expect, so calling a method on an instance from another constructor throws
 * ClassCastException. getBackend lazily reads backend metadata from the app's service declaration
 * and instantiates a factory by reflection. getSafeKey maps keys to hex digest strings through an
 * LRU cache and a pool of digest holders. accept registers a location listener with a remote
 * service, and the data callbacks forward fetch results to a FetchRunner only while its current
 * load is still this one.
 */
package transport

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.util.Log

import cache.LruCache

import encoding.HexDigits

import pools.FactoryPools

import listener.ListenerState

import metadata.MetadataHolder
import metadata.QualifiedName

import gmslocation.CallbackStub
import gmslocation.ClientHolder
import gmslocation.GmsLocationApi
import gmslocation.LocationServiceProxy
import gmslocation.ParcelUtils
import gmslocation.ResultCallbackStub

import features.LocationFeatures

import callback.ObjectPool

import load.Key

import loader.LoadData

import engine.FetchRunner
import engine.PoolFactory

import names.Name

import visitor.MethodAnnotationVisitor

import digest.DigestHolder

import com.bumptech.glide.load.data.DataFetcher

import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.internal.measurement.ListenerHolderContainer
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.TaskCompletionSource

import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.Objects

class BackendRegistry : RemoteCall<Any, Any?>, DataFetcher.DataCallback<Any> {

    /**
     * Holds the Context, LruCache, ListenerHolderContainer, LoadData or MetadataHolder depending
     * on the constructor, or a fixed string for the int constructor's other kinds.
     */
    @JvmField
    val context: Any

    /**
     * Null after the Context constructor until getBackend first fills it with the name-to-class
     * map; otherwise holds the pool, LocationRequest, FetchRunner, map or a fixed string.
     */
    @JvmField
    var backends: Any?

    constructor(kind: Int) {
        // Only kind 5 builds the cache-and-pool pair that getSafeKey casts to; every other kind
        // stores two strings, which any method's cast would reject.
        when (kind) {
            5 -> {
                context = LruCache(1000L, 2)
                backends = FactoryPools.threadSafe(10, PoolFactory(3))
            }
            else -> {
                context = "Navercorp"
                backends = "6.4.2"
            }
        }
    }

    constructor(holderContainer: ListenerHolderContainer, request: LocationRequest) {
        this.context = holderContainer
        this.backends = request
    }

    constructor(context: Context) {
        backends = null
        this.context = context
    }

    constructor(runner: FetchRunner, loadData: LoadData) {
        this.backends = runner
        this.context = loadData
    }

    constructor(metadata: MetadataHolder, map: HashMap<*, *>, otherMap: HashMap<*, *>) {
        this.context = metadata
        this.backends = map
    }

    fun getBackend(name: String): CctBackendFactory? {
        // The map is built once and kept in backends; an empty result is still non-null, so later
        // calls never repeat the package lookup.
        if ((backends as Map<*, *>?) == null) {
            val appContext = context as Context
            var bundle: BaseBundle?
            try {
                val packageManager = appContext.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA, without which serviceInfo.metaData
                    // is not filled in.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(appContext, TransportBackendDiscovery::class.java), 128)
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing TransportBackendDiscovery component surfaces as NameNotFoundException
                // and is treated like absent metadata, giving an empty map.
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<*, *>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                map = Collections.emptyMap<Any, Any>()
            } else {
                // Metadata keys "backend:<class>" list the backend names served by that class.
                val found = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Non-string values and keys without the prefix are skipped, and 8 is the
                    // length of "backend:". For example, value "cct, , log" under "backend:a.B"
                    // yields cct and log both mapped to a.B, with the blank part dropped; if two
                    // keys list the same name, whichever key is visited last wins.
                    if (value is String && key.startsWith("backend:")) {
                        val parts = value.split(",")
                        for (part in parts) {
                            // Trimming with it <= ' ' strips spaces and control characters from
                            // both ends, matching Java's String.trim.
                            val trimmed = part.trim { it <= ' ' }
                            if (!trimmed.isEmpty()) {
                                found[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map = found
            }
            backends = map
        }
        // An unknown name returns null without loading any class.
        val className = (backends as Map<*, *>)[name] as String?
        if (className == null) {
            return null
        }
        try {
            // asSubclass throws ClassCastException for a class not extending CctBackendFactory,
            // and none of the catches below handle it, so it propagates; the class also needs an
            // accessible no-argument constructor.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java)
                .getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class " + className + " is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate " + className + ".", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate " + className, e)
        }
        // Reached only after one of the reflective failures above has been logged.
        return null
    }

    /**
     * The cache lock is held only around the lookup and the store, not while hashing, so two
     * threads missing the same key can both compute it and both store the same string.
     */
    fun getSafeKey(key: Key): String? {
        var safeKey: String?
        synchronized(context as LruCache) {
            safeKey = (context as LruCache).get(key) as String?
        }
        if (safeKey == null) {
            // The borrowed DigestHolder is returned in finally even when updateDiskCacheKey
            // throws, so failures do not drain the pool.
            val holder = (backends as ObjectPool).acquire() as DigestHolder
            try {
                key.updateDiskCacheKey(holder.messageDigest)
                val bytes = holder.messageDigest.digest()
                val buffer = HexDigits.CHAR_BUFFER
                // Hex-encode the digest into the shared buffer.
                synchronized(buffer) {
                    // Each byte becomes two characters: byte -1 has value -1, (value and 0xff)
                    // ushr 4 gives 15 and value and 0xf gives 15, so both characters are
                    // HEX_CHARS[15]; masking with 0xff first keeps the sign bits out of the high
                    // nibble.
                    for (i in bytes.indices) {
                        val value = bytes[i].toInt()
                        val index = i * 2
                        val hexChars = HexDigits.HEX_CHARS
                        buffer[index] = hexChars[(value and 0xff) ushr 4]
                        buffer[index + 1] = hexChars[value and 0xf]
                    }
                    // String(buffer) takes the whole shared buffer, so the result matches the
                    // digest only when the buffer holds exactly twice the digest length.
                    safeKey = String(buffer)
                }
            } finally {
                (backends as ObjectPool).release(holder)
            }
        }
        // The store runs after a cache hit too, writing the same value back.
        synchronized(context as LruCache) {
            (context as LruCache).put(key, safeKey)
            return safeKey
        }
    }

    fun visitMethod(name: Name, desc: String): MethodAnnotationVisitor {
        val nameString = name.asString()
        // The method name is joined directly to its descriptor, so name "run" with desc "()V"
        // gives "run()V".
        val signature = nameString + desc
        val qualifiedName = QualifiedName(signature)
        return MethodAnnotationVisitor(this, qualifiedName)
    }

    /**
     * Registers the container's current listener for updates under request, handing taskSource to
     * the callback stub sent in the transaction.
     */
    override fun accept(client: Any, taskSource: TaskCompletionSource<Any?>) {
        val source = taskSource
        val api = client as GmsLocationApi
        val holderContainer = context as ListenerHolderContainer
        val request = backends as LocationRequest
        var listenerState: ListenerState
        // The listener state is read under the container's lock because it can be swapped under
        // that lock, as the reuse branch below does.
        synchronized(holderContainer) {
            listenerState = holderContainer.listenerState as ListenerState
        }
        val listenerKey: ListenerHolder.ListenerKey<*> =
            Objects.requireNonNull(listenerState.key as ListenerHolder.ListenerKey<*>?)
        val supported = api.isFeatureSupported(LocationFeatures.LISTENER_REGISTRATION)
        // The listeners lock spans both the map update and the binder transaction, so no other
        // accept on this api interleaves between them.
        synchronized(api.listeners) {
            var existing = api.listeners.get(listenerKey) as ClientHolder?
            var listener: ClientHolder
            // Without listener registration support, an existing holder for the key is reused and
            // its container pointed at the new state. The old state's listener and key are nulled
            // first, and existing is then cleared.
            if (existing != null && !supported) {
                val container = existing.holderContainer
                synchronized(container) {
                    val current = container.listenerState as ListenerState
                    if (current !== listenerState) {
                        current.listener = null
                        current.key = null
                        container.listenerState = listenerState
                    }
                    listener = existing!!
                    existing = null
                }
            } else {
                // When support is present or no holder exists, a new ClientHolder replaces any map
                // entry for the key; with support, the previous holder stays in existing and is
                // sent alongside the new one.
                listener = ClientHolder(holderContainer)
                api.listeners.put(listenerKey, listener)
            }
            if (supported) {
                val service = api.getService() as LocationServiceProxy
                val identityHashCode = System.identityHashCode(listenerKey.listener)
                // The id joins the listener type and the listener's identity hash, so type "T" and
                // hash 12345 give "T@12345".
                val id = listenerKey.listenerType + "@" + identityHashCode
                val registration = zzee(2, existing, listener, null, id)
                val callback = CallbackStub(null, source)
                val parcel = service.obtainAndWriteInterfaceToken()
                ParcelUtils.writeParcelable(parcel, registration)
                ParcelUtils.writeParcelable(parcel, request)
                parcel.writeStrongBinder(callback)
                // Registration, request and callback binder are written in the order the parcel is
                // read back, then sent under code 88.
                service.transactAndReadExceptionReturnVoid(88, parcel)
            } else {
                val service = api.getService() as LocationServiceProxy
                val requestWrapper = zzeg(request, null, false, false, false, false, Long.MAX_VALUE)
                val resultCallback = ResultCallbackStub(source, listener)
                val identityHashCode = System.identityHashCode(listenerKey.listener)
                val id = listenerKey.listenerType + "@" + identityHashCode
                val update = zzei(1, requestWrapper, null, listener, null, resultCallback, id)
                val parcel = service.obtainAndWriteInterfaceToken()
                ParcelUtils.writeParcelable(parcel, update)
                // This path sends a single update object under code 59, its result callback
                // carrying both taskSource and the reused or new holder.
                service.transactAndReadExceptionReturnVoid(59, parcel)
            }
        }
    }

    override fun onDataReady(data: Any?) {
        val runner = backends as FetchRunner
        val loadData = context as LoadData
        val current = runner.loadData
        // The identity check drops results from a load the runner has since replaced.
        if (current != null && current === loadData) {
            val strategy = runner.helper.diskCacheStrategy
            // Cacheable non-null data is parked in dataToCache and the work rescheduled; null data
            // or a non-cacheable source goes straight to onDataFetcherReady with the original key.
            if (data != null && strategy.isDataCacheable(loadData.fetcher.dataSource)) {
                runner.dataToCache = data
                runner.callback.reschedule()
            } else {
                val callback = runner.callback
                val sourceKey = loadData.sourceKey
                val fetcher = loadData.fetcher
                callback.onDataFetcherReady(sourceKey, data, fetcher, fetcher.dataSource, runner.originalKey)
            }
        }
    }

    override fun onLoadFailed(e: Exception) {
        val runner = backends as FetchRunner
        val loadData = context as LoadData
        val current = runner.loadData
        // Under the same identity guard, a failure is reported with the runner's originalKey
        // rather than loadData's sourceKey.
        if (current != null && current === loadData) {
            val callback = runner.callback
            val originalKey = runner.originalKey
            val fetcher = loadData.fetcher
            callback.onDataFetcherFailed(originalKey, e, fetcher, fetcher.dataSource)
        }
    }
}
