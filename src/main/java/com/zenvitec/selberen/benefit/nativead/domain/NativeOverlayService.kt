/*
 * Decides whether and what to show as a native-to-feed overlay and keeps one service per feed
 * unit. A service is obtained through the companion's getInstance, injects its dependencies, then
 * starts loading remote config (enabled flag, redisplay interval, disabled revenue types) in the
 * background. Callers check the gates (remote flag, revenue type, closed-interval), call
 * getNativeOverlayContent, which fetches once and caches behind a mutex, and report shown, clicked
 * and closed events. Closing persists the timestamp and click event and drops the cache, so the
 * next request sends the last click event and cursor to the server.
 */
package com.zenvitec.selberen.benefit.nativead.domain

import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentClickEvent
import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentEntryType
import com.zenvitec.selberen.benefit.core.ad.domain.usecase.RequestPriorityContentUseCase
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.core.network.ApiException
import com.zenvitec.selberen.benefit.nativead.infrastructure.NativeOverlayRepositoryImpl
import com.zenvitec.selberen.benefit.nativead.infrastructure.NativeRemoteConfig
import com.zenvitec.selberen.benefit.presentation.bi.NativeEventTracker
import com.zenvitec.selberen.benefit.presentation.di.NativeComponentProvider
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.dagger.base.Injection
import com.zenvitec.lib.BuzzLog
import com.airbnb.lottie.LottieCompositionFactory
import java.net.SocketException
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * Instances are created only by getInstance, which caches them per feed unit id.
 */
class NativeOverlayService private constructor(
    private val nativeType: NativeType,
    private val nativeUnitId: String,
    private val feedUnitId: String,
    isFirstInstance: Boolean,
) {
    @Inject
    internal lateinit var requestPriorityContentUseCase: RequestPriorityContentUseCase

    @Inject
    internal lateinit var dataStore: DataStore

    /**
     * Built in init from nativeUnitId, not injected.
     */
    private val remoteConfigRepository: RemoteConfigRepository
    /**
     * Needs the injected dataStore, so it can only be built after inject has run.
     */
    private val overlayRepository: NativeOverlayRepository

    /**
     * Serialises reads and writes of cachedContent; a Mutex is not reentrant, so code holding it
     * must not call clearNativeOverlayContentCache and wait for it.
     */
    private val coroutineLock = Mutex()
    /**
     * Holds the in-flight or finished result; non-null means the next getNativeOverlayContent call
     * returns this value instead of requesting again.
     */
    private var cachedContent: CompletableDeferred<NativeOverlayContent?>? = null

    /**
     * Defaults until the first remote config fetch finishes; readers may see these values right
     * after construction.
     */
    private var nativeOverlayEnabled = true
    private var displayIntervalSec = 60
    private var offRevenueTypes: List<String> = emptyList()

    init {
        // Must run first: dataStore and requestPriorityContentUseCase are lateinit and are used on
        // the next lines and later calls.
        inject(nativeUnitId)
        remoteConfigRepository = NativeRemoteConfig(nativeUnitId)
        overlayRepository = NativeOverlayRepositoryImpl(dataStore)
        fetchRemoteConfig()
        // The first service created in the process resets the last closed time to 0, so
        // isClosedOverlayIntervalPassed treats the overlay as never closed.
        if (isFirstInstance) {
            CoroutineScope(Dispatchers.Main).launch {
                overlayRepository.saveLastClosedTimestamp(0L)
            }
        }
    }

    /**
     * Throws if SelbeRenBenefit has not registered its provider.
     */
    private fun inject(unitId: String) {
        (Injection.providerMap.get("SelbeRenBenefit") as NativeComponentProvider?
            ?: throw IllegalStateException("SelbeRenBenefit must be initialized first"))
            .getNativeComponent(unitId)
            .inject(this)
    }

    /**
     * Runs asynchronously and waits for the lock, so a fetch already holding the lock finishes
     * first and its cache is then discarded.
     */
    private fun clearNativeOverlayContentCache() {
        GlobalScope.launch {
            coroutineLock.lock()
            try {
                BuzzLog.d(TAG, "[Overlay] NativeOverlayService clearNativeOverlayContentCache")
                cachedContent = null
            } finally {
                coroutineLock.unlock()
            }
        }
    }

    /**
     * Sends an event with the content type (empty when content is null) and the native type key.
     */
    private fun trackOverlayEvent(
        eventType: NativeEventTracker.EventType,
        nativeType: NativeType,
        nativeOverlayContent: NativeOverlayContent?,
    ) {
        val attributes = mutableMapOf<String, Any>().apply {
            this[NativeEventTracker.EventAttributeKey.OVERLAY_CONTENT_TYPE.toString()] =
                nativeOverlayContent?.contentType ?: ""
            this[NativeEventTracker.EventAttributeKey.NATIVE_TYPE.toString()] = nativeType.key
        }
        NativeEventTracker.trackEvent(
            nativeUnitId,
            eventType,
            NativeEventTracker.EventName.FEED_ENTRY,
            attributes
        )
    }

    /**
     * Fetch remote config asynchronously
     */
    private fun fetchRemoteConfig() {
        // Fire-and-forget and unsynchronised; each field is overwritten whenever its value
        // arrives, so callers of the getters below get the previously stored value.
        CoroutineScope(Dispatchers.IO).launch {
            nativeOverlayEnabled = remoteConfigRepository.isNativeOverlayEnabled().await()
            displayIntervalSec = remoteConfigRepository.nativeOverlayDisplayIntervalSec().await()
            val types = remoteConfigRepository.nativeOverlayOffRevenueTypesJsonArrayString().await()
            // The off revenue types arrive as a JSON array string, for example ["a","b"] becomes
            // the list a, b.
            val jsonArray = JSONArray(types)
            offRevenueTypes = List(jsonArray.length()) { i ->
                jsonArray.getString(i)
            }
        }
    }

    /**
     * Starts a refresh but returns the currently stored value, not the refreshed one.
     */
    private fun getDisplayIntervalSec(): Int {
        fetchRemoteConfig()
        return displayIntervalSec
    }

    /**
     * Returns true when nextAd or its revenueType is null; otherwise false only if the type is in
     * the remote off list.
     */
    fun canShowOverlayRevenueType(nextAd: NativeAd?): Boolean {
        BuzzLog.d(TAG, "[Overlay] canShowOverlayRevenueType\n\tnextAd title: ${nextAd?.title}\n\tnextAd revenueType: ${nextAd?.revenueType}\n\tnativeOverlayOffRevenueTypes: $offRevenueTypes\n")
        return nextAd?.revenueType?.let {
            !offRevenueTypes.contains(it)
        } ?: true
    }

    suspend fun getNativeOverlayContent(
        getCacheOnly: Boolean = false,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): NativeOverlayContent?
    = withContext(ioDispatcher) {
        // Held for the whole request, so concurrent callers queue and then see the cache set by
        // the first one.
        coroutineLock.withLock {
            // return cache
            if (cachedContent != null) {
                BuzzLog.d(
                    TAG,
                    "[Overlay] NativeOverlayService getNativeOverlayContent. return cached content: $cachedContent"
                )
                // The deferred is completed in both the success and failure paths before the lock
                // is released, so this await does not block on another request.
                return@withLock cachedContent!!.await()
            }

            // return null
            if (!canRequestToServer) {
                BuzzLog.e(
                    TAG,
                    "[Overlay] NativeOverlayService getNativeOverlayContent. Client state is invalid. Don't request to server."
                )
                return@withLock null
            }

            // return null
            if (getCacheOnly) {
                BuzzLog.d(
                    TAG,
                    "[Overlay] NativeOverlayService getNativeOverlayContent. return null because getCacheOnly=true"
                )
                return@withLock null
            }

            // return fetched content
            BuzzLog.d(
                TAG,
                "[Overlay] NativeOverlayService getNativeOverlayContent. request new content"
            )
            val completableDeferred =
                CompletableDeferred<NativeOverlayContent?>()
            // Set before the request; on failure it is reset to null so the next call retries.
            cachedContent = completableDeferred
            try {
                // Sends the saved cursor and last click event; the new cursor is stored only after
                // a successful response.
                val response = requestPriorityContentUseCase.requestPriorityContent(
                    feedUnitId,
                    overlayRepository.loadLastPriorityContentCursor(),
                    PriorityContentEntryType.NATIVE_OVERLAY,
                    overlayRepository.loadLastClickEvent(),
                ).await()
                overlayRepository.saveLastPriorityContentCursor(response.cursor)
                val content = NativeOverlayContent.fromPriorityContentResponse(response)
                // Starts loading the Lottie animation at imageUrl, keyed by the same URL, without
                // waiting for it.
                LottieCompositionFactory.fromUrl(
                    SelbeRenBenefitBase.getInstance().core.applicationContext,
                    content.imageUrl,
                    content.imageUrl
                )
                BuzzLog.d(TAG, "[Overlay] NativeOverlayService getNativeOverlayContent. request SUCCESS: $content")
                completableDeferred.complete(content)
                content
            } catch (e: Exception) {
                val localDefault = NativeOverlayContent.localDefault
                completableDeferred.complete(localDefault)
                cachedContent = null
                // Server errors and socket errors return the local default; invalid parameters
                // return null and block further requests from every service; any other exception
                // returns null.
                if ((e is ApiException && e.errorType == ApiException.ErrorType.SERVER_ERROR) || e is SocketException) {
                    BuzzLog.e(
                        TAG,
                        "[Overlay] NativeOverlayService getNativeOverlayContent. 500 or Socket Error -> return local default. $e"
                    )
                    NativeOverlayContent.localDefault
                } else if (e is ApiException && e.errorType == ApiException.ErrorType.INVALID_PARAMETERS) {
                    BuzzLog.e(
                        TAG,
                        "[Overlay] NativeOverlayService getNativeOverlayContent. 400 Error -> return null & canRequestToServer=false. $e"
                    )
                    canRequestToServer = false
                    null
                } else {
                    BuzzLog.e(
                        TAG,
                        "[Overlay] NativeOverlayService getNativeOverlayContent. Unknown Error: $e"
                    )
                    null
                }
            }
        }
    }

    /**
     * Like getDisplayIntervalSec, triggers a refresh and returns the value stored before it.
     */
    val nativeOverlayRemoteConfigEnabled: Boolean
        get() {
            fetchRemoteConfig()
            return nativeOverlayEnabled
        }

    fun isClosedOverlayIntervalPassed(currentTimestamp: Long): Boolean {
        val closedTimestamp = overlayRepository.loadLastClosedTimestamp()
        // 0 means no recorded close, either never closed or reset by the first instance.
        val existsClosedTimestamp = closedTimestamp != 0L
        if (!existsClosedTimestamp) {
            return true
        } else if (closedTimestamp > currentTimestamp) {
            overlayRepository.saveLastClosedTimestamp(currentTimestamp)
            return true
        } else {
            // Example: closed at 1,000,000 ms, now 1,030,000 ms, interval 60 s gives 60,000 minus
            // 30,000 = 30,000 ms remaining, so false.
            val displayIntervalMillis = getDisplayIntervalSec() * 1000L
            val passedMillis = currentTimestamp - closedTimestamp
            val remainingMillis = displayIntervalMillis - passedMillis
            if (remainingMillis > 0) {
                BuzzLog.d(
                    TAG,
                    "[Overlay] Closed interval NOT passed\n" +
                            ">>> 다시 보이기 까지 남은 시간: ${remainingMillis / 1000} / ${displayIntervalMillis / 1000} 초 <<<"
                )
                return false
            }
            return true
        }
    }

    fun onOverlayClicked(nativeOverlayContent: NativeOverlayContent?) {
        // This event is sent with the next content request through loadLastClickEvent.
        overlayRepository.saveLastClickEvent(PriorityContentClickEvent.NATIVE_OVERLAY_CLICK)
        trackOverlayEvent(
            eventType = NativeEventTracker.EventType.NATIVE_TO_FEED_OVERLAY_CLICK,
            nativeType = nativeType,
            nativeOverlayContent = nativeOverlayContent,
        )
    }

    /**
     * Storing the close time starts the redisplay interval; clearing the cache makes the next call
     * fetch new content.
     */
    fun onOverlayClosed(closedTimeStamp : Long, lastClickEvent : PriorityContentClickEvent) {
        overlayRepository.saveLastClosedTimestamp(closedTimeStamp)
        overlayRepository.saveLastClickEvent(lastClickEvent)
        clearNativeOverlayContentCache()
    }

    fun onOverlayShown(nativeOverlayContent: NativeOverlayContent?) {
        trackOverlayEvent(
            eventType = NativeEventTracker.EventType.NATIVE_TO_FEED_OVERLAY_SHOW,
            nativeType = nativeType,
            nativeOverlayContent = nativeOverlayContent,
        )
    }

    companion object {
        private const val TAG = "NativeOverlayService"

        private val serviceMap: MutableMap<String, NativeOverlayService> = mutableMapOf()
        /**
         * Lives in the companion, so a 400 response in one service stops requests for all of them.
         */
        private var canRequestToServer = true

        /**
         * Returns null for a null, empty or "0" id; later calls with the same feedUnitId get the
         * existing service even if nativeType or nativeUnitId differ.
         */
        fun getInstance(nativeType: NativeType, nativeUnitId: String?, feedUnitId: String?): NativeOverlayService? =
            if (nativeUnitId.isNullOrEmpty() || nativeUnitId == "0" || feedUnitId.isNullOrEmpty() || feedUnitId == "0") {
                BuzzLog.e(TAG, "UnitId is invalid. nativeUnitId: $nativeUnitId, feedUnitId: $feedUnitId")
                null
            } else serviceMap.getOrPut(feedUnitId) {
                NativeOverlayService(
                    nativeType = nativeType,
                    nativeUnitId = nativeUnitId,
                    feedUnitId = feedUnitId,
                    isFirstInstance = serviceMap.isEmpty(),
                )
            }
    }
}
