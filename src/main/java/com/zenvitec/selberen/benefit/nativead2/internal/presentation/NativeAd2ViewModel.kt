/*
 * Runs one native ad slot. bind asks the pool for an ad, attaches it to the view components, and
 * installs a view listener. When the view asks for more, that listener checks auto-refresh and
 * either binds a refreshed ad or ends the slot. The state field is written at once, while listener
 * callbacks are posted to the main looper in the same order. Events from whichever NativeAd is
 * attached reach eventListeners through one shared adapter, wrapped as currentNativeAd2, until
 * dispose tears everything down.
 */
package com.zenvitec.selberen.benefit.nativead2.internal.presentation

import android.os.Handler
import android.os.Looper
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.nativead.domain.NativeType
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2EventListener
import com.zenvitec.selberen.benefit.nativead2.api.NativeAd2StateChangedListener
import com.zenvitec.selberen.benefit.presentation.bi.NativeEventTracker
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.selberen.benefit.presentation.reward.RewardResult
import com.zenvitec.lib.BuzzLog
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.Job

class NativeAd2ViewModel {
    /**
     * INIT holds only before the first bind; REQUESTED and NEXT then repeat once per refresh;
     * COMPLETE ends auto-refresh; ERROR comes only from the first getNativeAd failing.
     */
    enum class State {
        INIT, REQUESTED, NEXT, COMPLETE, ERROR
    }

    /**
     * Collects the subscription from bind and one from every tryLoadingNextAd, so they pile up
     * across refreshes until dispose.
     */
    internal val disposables = CompositeDisposable()
    internal val eventListeners = mutableListOf<NativeAd2EventListener>()
    /**
     * Read inside posted runnables, so a listener removed after a notify is posted but before it
     * runs is skipped.
     */
    private val stateChangedListeners = mutableListOf<NativeAd2StateChangedListener>()
    private val pendingJobs = mutableSetOf<Job>()

    /**
     * Null until bind, so trackClick does nothing and peekNextNativeAd returns null before then.
     */
    private var pool: NativeAd2PoolInternal? = null
    /**
     * Null before the first bind and briefly between unbindCurrentAd and attachNativeAd. The
     * relays read it when their runnable runs, not when the NativeAd raised the event.
     */
    internal var currentNativeAd2: NativeAd2? = null
    /**
     * tryLoadingNextAd reads this to refuse further refreshes once COMPLETE.
     */
    internal var state: State = State.INIT

    fun addNativeAd2EventListener(nativeAd2EventListener: NativeAd2EventListener) {
        eventListeners.add(nativeAd2EventListener)
    }

    fun removeNativeAd2EventListener(nativeAd2EventListener: NativeAd2EventListener) {
        eventListeners.remove(nativeAd2EventListener)
    }

    fun addNativeAd2StateChangedListener(nativeAd2StateChangedListener: NativeAd2StateChangedListener) {
        stateChangedListeners.add(nativeAd2StateChangedListener)
    }

    fun removeNativeAd2StateChangedListener(nativeAd2StateChangedListener: NativeAd2StateChangedListener) {
        stateChangedListeners.remove(nativeAd2StateChangedListener)
    }

    /**
     * Listeners get onNext later through the companion's e, while state is already NEXT when this
     * returns.
     */
    private fun notifyNext(nativeAd2: NativeAd2) {
        BuzzLog.d(TAG, "[Native 2.0] NativeAd2StateChangedListener onNext")
        state = State.NEXT
        Handler(Looper.getMainLooper()).post { e(this, nativeAd2) }
    }

    internal fun notifyRequested() {
        BuzzLog.d(TAG, "[Native 2.0] NativeAd2StateChangedListener onRequested")
        state = State.REQUESTED
        Handler(Looper.getMainLooper()).post {
            stateChangedListeners.forEach { it.onRequested() }
        }
    }

    internal fun notifyComplete() {
        BuzzLog.d(TAG, "[Native 2.0] NativeAd2StateChangedListener onComplete")
        state = State.COMPLETE
        Handler(Looper.getMainLooper()).post {
            stateChangedListeners.forEach { it.onComplete() }
        }
    }

    /**
     * The companion's b later runs onError on every state listener.
     */
    private fun notifyError(adError: AdError) {
        BuzzLog.e(
            TAG,
            "[Native 2.0] NativeAd2StateChangedListener onError(${adError.adErrorType.name})"
        )
        state = State.ERROR
        Handler(Looper.getMainLooper()).post { b(this, adError) }
    }

    /**
     * notifyRequested is posted before subscribing, and posts to one looper run in order, so
     * listeners see onRequested before onNext or onError. The fetched ad is observed on the main
     * thread before bindAd.
     */
    internal fun bind(
        pool: NativeAd2PoolInternal,
        adKey: Int,
        nativeAd2ViewComponents: NativeAd2ViewComponents
    ) {
        this.pool = pool
        notifyRequested()
        pool.getNativeAd(adKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nativeAd ->
                bindAd(pool, adKey, nativeAd, nativeAd2ViewComponents)
            }, { throwable ->
                val adError = AdError(throwable)
                BuzzLog.e(
                    TAG,
                    "[Native 2.0] getNativeAd() is failed. adErrorType: ${adError.adErrorType.name}"
                )
                notifyError(adError)
            })
            .addTo(disposables)
    }

    /**
     * Also runs again for each refreshed ad with the same pool, adKey and view components.
     */
    internal fun bindAd(
        pool: NativeAd2PoolInternal,
        adKey: Int,
        nativeAd: NativeAd,
        nativeAd2ViewComponents: NativeAd2ViewComponents
    ) {
        // Must run before unbindCurrentAd: it finds the old ad through currentNativeAd2, and with
        // them swapped the old ad would stay bound to the view.
        unbindView(nativeAd2ViewComponents)
        unbindCurrentAd()

        val nextNativeAd2 = attachNativeAd(nativeAd2ViewComponents, nativeAd)
        // Replaces the view's listener on each bind, so every new ad gets a fresh tryingNext flag
        // and may trigger one refresh.
        nativeAd2ViewComponents.nativeAd2View.setNativeAd2ViewEventListener(
            object : NativeAd2ViewEventListener {
                // Ensures the next ad is requested only once for this bound ad
                private var tryingNext = false
                override fun tryLoadingNextAd() {
                    if (state == State.COMPLETE) {
                        BuzzLog.d(
                            TAG,
                            "[Native 2.0] tryLoadingNextAd() is ignored because state is COMPLETE"
                        )
                        return
                    } else if (tryingNext) {
                        return
                    } else {
                        tryingNext = true
                        // If the pool reports true, the slot goes to REQUESTED and refreshes the
                        // ad. If false, the empty Maybe reaches the third callback and the slot
                        // becomes COMPLETE.
                        pool.isAutoRefreshEnabled()
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMapMaybe { isAutoRefreshEnabled ->
                                if (isAutoRefreshEnabled) {
                                    notifyRequested()
                                    pool.refreshNativeAd(adKey).toMaybe()
                                } else {
                                    Maybe.empty<NativeAd>()
                                }
                            }
                            .subscribe(
                                { loadingNativeAd ->
                                    bindAd(pool, adKey, loadingNativeAd, nativeAd2ViewComponents)
                                },
                                { throwable ->
                                    val adError = AdError(throwable)
                                    BuzzLog.e(
                                        TAG,
                                        "[Native 2.0] refreshNativeAd() is failed. adErrorType: ${adError.adErrorType.name}"
                                    )
                                    // A failed refresh ends the slot as COMPLETE rather than
                                    // ERROR, and the ad already shown stays bound.
                                    notifyComplete()
                                },
                                {
                                    // Reached only when the Maybe is empty, that is, when
                                    // auto-refresh was off.
                                    BuzzLog.d(TAG, "[Native 2.0] isAutoRefreshEnabled is false.")
                                    notifyComplete()
                                }
                            )
                            .addTo(disposables)
                    }
                }
            })

        // Posted last, after the view listener is set, so onNext follows the new ad's full setup.
        notifyNext(nextNativeAd2)
    }

    /**
     * Registers the shared adapter so this ad's events reach eventListeners, then binds the view
     * with this view model.
     */
    private fun attachNativeAd(
        nativeAd2ViewComponents: NativeAd2ViewComponents,
        nativeAd: NativeAd
    ): NativeAd2 {
        val nativeAd2 = NativeAd2(nativeAd)
        currentNativeAd2 = nativeAd2
        nativeAd.addNativeAdEventListener(nativeAdEventListenerAdapter)
        nativeAd2ViewComponents.bindNativeAd(nativeAd, this)
        return nativeAd2
    }

    /**
     * Does nothing when no ad is attached, as on the first bind.
     */
    internal fun unbindView(nativeAd2ViewComponents: NativeAd2ViewComponents) {
        currentNativeAd2?.nativeAd?.let {
            nativeAd2ViewComponents.unbindNativeAd(it)
        }
    }

    /**
     * One instance is shared by all ads, so unbindCurrentAd can remove exactly the listener
     * attachNativeAd added.
     */
    private val nativeAdEventListenerAdapter = object : NativeAdEventListener {
        override fun onImpressed(nativeAd: NativeAd) {
            Handler(Looper.getMainLooper()).post {
                currentNativeAd2?.let { nativeAd2 ->
                    eventListeners.forEach { it.onImpressed(nativeAd2) }
                }
            }

        }

        override fun onClicked(nativeAd: NativeAd) {
            Handler(Looper.getMainLooper()).post {
                // The click is tracked before listeners hear of it, and is tracked even if no ad
                // is current.
                trackClick()
                currentNativeAd2?.let { nativeAd2 ->
                    eventListeners.forEach { it.onClicked(nativeAd2) }
                }
            }
        }

        override fun onParticipated(nativeAd: NativeAd) {
            Handler(Looper.getMainLooper()).post {
                currentNativeAd2?.let { nativeAd2 ->
                    eventListeners.forEach { it.onParticipated(nativeAd2) }
                }
            }
        }

        override fun onRewarded(nativeAd: NativeAd, nativeAdRewardResult: RewardResult?) {
            // A null result is reported as UNKNOWN_ERROR. this@NativeAd2ViewModel is needed
            // because plain this here is the adapter.
            Handler(Looper.getMainLooper()).post { i(this@NativeAd2ViewModel, nativeAdRewardResult ?: RewardResult.UNKNOWN_ERROR) }
        }

        override fun onRewardRequested(nativeAd: NativeAd) {
            Handler(Looper.getMainLooper()).post {
                currentNativeAd2?.let { nativeAd2 ->
                    eventListeners.forEach { it.onRewardRequested(nativeAd2) }
                }
            }
        }
    }

    /**
     * Only detaches the adapter. The old NativeAd is not disposed here; dispose disposes only the
     * current one.
     */
    private fun unbindCurrentAd() {
        currentNativeAd2?.nativeAd?.removeNativeAdEventListener(nativeAdEventListenerAdapter)
        currentNativeAd2 = null
    }

    /**
     * A last request count above one logs CAROUSEL, so 3 gives CAROUSEL while 1 or 0 gives SINGLE.
     * The unit id falls back to an empty string when no ad is current.
     */
    private fun trackClick() {
        pool?.let { createPool ->
            val event = if (createPool.getLastRequestAdCount() > 1) NativeEventTracker.EventName.CAROUSEL else NativeEventTracker.EventName.SINGLE
            val additionalEventAttributes = mutableMapOf<String, Any>()
            additionalEventAttributes[NativeEventTracker.EventAttributeKey.NATIVE_TYPE.toString()] = NativeType.NATIVE2
            NativeEventTracker.trackEvent(
                currentNativeAd2?.nativeAd?.unitId ?: "",
                NativeEventTracker.EventType.CLICK,
                event,
                additionalEventAttributes
            )
        }
    }

    /**
     * Runnables already posted still run after this, but they iterate the now empty listener
     * lists.
     */
    fun dispose() {
        currentNativeAd2?.nativeAd?.dispose()
        disposables.dispose()
        eventListeners.clear()
        stateChangedListeners.clear()
        pendingJobs.forEach { it.cancel() }
    }

    /**
     * Delegates to the pool without binding anything; null before bind.
     */
    fun peekNextNativeAd(): NativeAd? {
        return pool?.peekNextNativeAd()
    }

    companion object {
        private const val TAG = "NativeAd2ViewModel"

        // The Rx steps' lambdas as the shared callback (feed.benefithub.BenefitHubDispatcher) runs them:
        // each runs the captured lambda on the value.
        @JvmStatic fun `lambda$accept$0`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$1`(captured: (Any?) -> Any?, value: Any?) { captured(value) }

        // The posted listener calls as members: the dispatch hub app/dispatch3/DispatchRunnable
        // (kinds 22-24) runs them too.
        internal fun b(viewModel: NativeAd2ViewModel, adError: AdError) = viewModel.stateChangedListeners.forEach { it.onError(adError) }
        /**
         * Called from notifyNext's posted runnable. It hands the same NativeAd2 to every state
         * listener.
         */
        internal fun e(viewModel: NativeAd2ViewModel, nativeAd2: NativeAd2) = viewModel.stateChangedListeners.forEach { it.onNext(nativeAd2) }
        /**
         * Does nothing if no ad is current when it runs, so a reward arriving after unbinding
         * reaches no listener.
         */
        internal fun i(viewModel: NativeAd2ViewModel, rewardResult: RewardResult) =
            viewModel.currentNativeAd2?.let { nativeAd2 -> viewModel.eventListeners.forEach { it.onRewarded(nativeAd2, rewardResult) } }
    }

    /** The recursive bind's Rx lambdas, as the shared callback (BenefitHubDispatcher) runs them. */
    object BindNativeAdRecursive {
        @JvmStatic fun `lambda$accept$0`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        @JvmStatic fun `lambda$accept$1`(captured: (Any?) -> Any?, value: Any?) { captured(value) }
        /**
         * Returns what the captured lambda returns, where the two accept forms discard it.
         */
        @JvmStatic fun `lambda$apply$0`(captured: (Any?) -> Any?, value: Any?): Any? = captured(value)
    }
}
