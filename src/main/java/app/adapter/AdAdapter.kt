package app.adapter

import ad.view.AdErrorType
import ad.view.AdRequestConfig2
import ad.view.Callback2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.ads.support2.ActiveViewConfig
import app.ads.support2.ActiveViewObserver
import app.ads.support2.TimerConfig
import app.compat.ParcelableCompat
import app.playback.PlaybackHandle
import app.playback.ViewCallback
import app.playback.ViewStateCallback
import app.util.ClickHandler
import app.util.HandlerScheduler
import ads2.AdErrorEvent
import ads2.AdEventListener
import ads2.EventReporter
import ads2.InternalGfpSdk
import ads2.NamedAdEvent
import ads2.TimestampedEvent
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.internal.ActiveViewImpressionType
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdInfo
import vast.TimeoutRunnable
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * 광고 어댑터의 기본 구현. 상태 로그와 View 노출 관찰을 관리한다.
 */
abstract class AdAdapter(
    @JvmField
    val context: Context,
    @JvmField
    val adParam: AdRequestConfig2,
    @JvmField
    val ad: Ad,
    /**
     * 내부에서 사용할 이벤트 기록 도구
     */
    @JvmField
    val eventReporter: EventReporter,
    @JvmField
    val extraParameters: Bundle
) {
    /**
     * 광고 정보
     */
    lateinit var adInfo: AdInfo

    /**
     * Adapter 에 대한 처리 결과나 상태를 외부로 알리기 위한 리스너
     */
    var adapterLogListener: AdEventListener? = null

    /**
     * viewObserver
     *
     * @see ActiveViewObserver
     */
    @JvmField
    var viewObserver: PlaybackHandle? = null

    /**
     * 현재 상태
     */
    @JvmField
    var state = "DESTROYED"

    /**
     * 광고 진행에 대한 로그를 가지고 있는다.
     * "로드 시작", "로딩 성공" 등
     */
    @JvmField
    val stateLogList = ArrayList<TimestampedEvent?>()

    @JvmField
    var requestTimeMillis: Long? = null

    @JvmField
    var loadedTimeMillis: Long? = null

    @JvmField
    var renderedTimeMillis: Long? = null

    @JvmField
    var clickHandler: ClickHandler? = null

    @JvmField
    var activeViewImpressionType: ActiveViewImpressionType?

    /**
     * 시간 지연 Action 객체 처리
     */
    @JvmField
    val timeoutAction: HandlerScheduler
    /**
     * This is the runtime subclass name, so each concrete adapter logs under its own name.
     */
    val adapterName: String
        /**
         * Adapter 이름
         */
        get() = javaClass.simpleName

    /**
     * 로드 시작 시간 - 로드 에러가 발생한 경우의 응답 시간을 계산한다.
     *
     * @return : response_time
     */
    open fun getLoadErrorTimeMillis(): Long {
            // This is 0 when no request is stamped or a reset cleared it. A request at 1000 with
            // the clock now at 1750 gives 750.
            if (requestTimeMillis != null) {
                return System.currentTimeMillis() - requestTimeMillis!!
            }
            return 0
        }

    /**
     * 로드 완료 시간
     *
     * @return 로드 완료 소요 시간
     */
    open fun getAckImpressionTimeMillis(): Long {
            // Both stamps are needed, so after any non-major state clears them this reports 0.
            if (loadedTimeMillis != null && requestTimeMillis != null) {
                return loadedTimeMillis!! - requestTimeMillis!!
            }
            return 0
        }

    /**
     * 노출 에러 시간 - 노출 에러가 발생한 경우의 응답 시간을 계산한다.
     *
     * @return 노출 에러까지 걸린 시간
     */
    open fun getStartErrorTimeMillis(): Long {
            // This is 0 until RENDERED is recorded, and again after any reset.
            if (renderedTimeMillis != null) {
                return System.currentTimeMillis() - renderedTimeMillis!!
            }
            return 0
        }
    open val adProviderName: String
        get() = ad.adProviderName

    open val userShowInterestListener: Callback2?
        get() = null

    init {
        // This default stays unless the Bundle carries ACTIVE_VIEW_IMP_TYPE.
        activeViewImpressionType = ActiveViewImpressionType.DEFAULT
        if (extraParameters.containsKey(ACTIVE_VIEW_IMP_TYPE)) {
            // On TIRAMISU and later the lookup goes through ParcelableCompat. Older releases use
            // the untyped getParcelable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activeViewImpressionType = ParcelableCompat.getActiveViewImpressionType(
                    extraParameters
                ) as ActiveViewImpressionType?
            } else {
                activeViewImpressionType =
                    extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE)
            }
        }
        // Timeouts are posted to the main looper, so they run on the UI thread whichever thread
        // requested the ad.
        timeoutAction = HandlerScheduler(Handler(Looper.getMainLooper()))
    }

    /**
     * 현재 상태를 반환한다.
     */
    open fun currentState(): String {
        return state
    }

    /**
     * 지정된 클릭 핸들러가 없으면 SDK 설정의 클릭 핸들러를 사용한다.
     */
    open fun getClickHandler(): ClickHandler {
        // The property is read once so the null check and the return see the same value.
        val clickHandler = this.clickHandler
        if (clickHandler != null) {
            return clickHandler
        }
        return InternalGfpSdk.getConfig().clickHandler
    }

    /**
     * 광고 요청에 앞서 초기화를 진행함.
     */
    abstract fun preRequestAd()

    /**
     * 실제 광고 요청 처리
     */
    abstract fun doRequestAd()

    /**
     * 광고를 로드한다.
     */
    fun internalRequestAd() {
        // This must come before preRequestAd. It sets state REQUESTED and stamps
        // requestTimeMillis, which adError relies on to route a failure to adLoadError.
        saveMajorStateLog("REQUESTED")
        try {
            preRequestAd()
        } catch (e: Exception) {
            // When preRequestAd throws, the failure is reported as a parameter error, and neither
            // the timeout nor doRequestAd runs.
            adError(
                GfpError.create(
                    AdErrorType.LOAD_PARAM_ERROR,
                    "GFP_RECEIVED_INVALID_PROPERTY",
                    e.message
                )
            )
            return
        }
        val timeout = adInfo.timeout
        // A timeout of zero or less arms nothing.
        if (timeout > 0) {
            // This is armed before doRequestAd. Reaching LOADED, or any resetting state, cancels
            // it.
            val runnable = TimeoutRunnable(this, 1)
            timeoutAction.schedule(timeout, runnable)
        }
        doRequestAd()
    }

    open fun onAttached() {
    }

    open fun onActiveView() {}
    /**
     * This only disables the observer. It stays in viewObserver, so a later startViewObserver
     * reuses it.
     */
    fun pauseViewObserver() {
        if (viewObserver != null) {
            (viewObserver as ActiveViewObserver).setEnabled(false)
        }
    }

    /**
     * View Observer Stop
     */
    fun stopViewObserver() {
        if (viewObserver != null) {
            viewObserver!!.stop()
            // Clearing the field makes the next startViewObserver build a new observer.
            viewObserver = null
        }
    }

    /**
     * imp 1px 이 보였을때 처리해야하는 부분이 있으면 Override 함.
     */
    open fun onImpress1px() {}

    /**
     * 임의의 이벤트를 상태 Log List 에 추가한다.
     *
     * @param eventName : 이벤트 명
     */
    open fun saveStateLog(eventName: String) {
        val adapterEventLog: NamedAdEvent = NamedAdEvent(eventName, adapterName)
        stateLogList.add(adapterEventLog)
        //breadcrumb 추가
        addBreadcrumb(eventName)
        if (adapterLogListener != null) {
            adapterLogListener!!.onEvent(adapterEventLog)
        }
    }

    /**
     * 주요 상태 Log 를 List 에 모아둔다.
     *
     * @param state 주요 상태 경과
     */
    open fun saveMajorStateLog(state: String) {
        // The state is assigned before stamping and logging, so listeners see the new state
        // through currentState.
        this.state = state
        val system_time = System.currentTimeMillis()
        // REQUESTED, LOADED and RENDERED each stamp their own time. Every other state, such as
        // DESTROYED, clears all three stamps and cancels the timeout.
        when (state) {
            "REQUESTED" -> requestTimeMillis = system_time
            "LOADED" -> {
                loadedTimeMillis = system_time
                // The load finished, so the pending load timeout must not fire.
                timeoutAction.cancel()
            }

            "RENDERED" -> renderedTimeMillis = system_time
            else -> {
                requestTimeMillis = null
                loadedTimeMillis = null
                renderedTimeMillis = null
                timeoutAction.cancel()
            }
        }

        //로그를 모아둔다.
        addBreadcrumb(state)
        val adapterEventLog: NamedAdEvent = NamedAdEvent(state, adapterName)
        stateLogList.add(adapterEventLog)
        if (adapterLogListener != null) {
            adapterLogListener!!.onEvent(adapterEventLog)
        }
    }

    fun adError(error: GfpError) {
        io.sentry.config.a_2.P(
            TAG,
            "adError: code[%d] subCode[%s] message[%s]",
            error.errorCode, error.errorSubCode, error.errorMessage
        )
        // 진행 중인 동작을 중지한다.
        stopAllAction()
        // Routing depends on the state at the moment of the error. LOADED or RENDERED count as
        // start errors and REQUESTED as a load error. Any other state logs the error and notifies
        // nobody.
        when (currentState()) {
            "LOADED", "RENDERED" -> {
                saveErrorStatusLog("OCCURRED_START_ERROR", error)
                adStartError(error)
            }

            "REQUESTED" -> {
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", error)
                adLoadError(error)
            }
        }
    }

    /**
     * 모든 동작을 중지한다.
     */
    open fun stopAllAction() {
        // Subclasses that override this should still cancel the timeout.
        timeoutAction.cancel()
    }

    /**
     * 광고 로드 에러 시 호출
     *
     * @param error : 발생된 에러
     */
    abstract fun adLoadError(error: GfpError)

    /**
     * 광고 시작 에러 처리
     *
     * @param error : 발생된 에러
     */
    abstract fun adStartError(error: GfpError)

    /**
     * Error 가 발생되었을때 발생 상태를 기록한다.
     *
     * @param eventCategory 에러 카테고리
     * @param error         발생된 에러
     */
    open fun saveErrorStatusLog(
        eventCategory: String,
        error: GfpError
    ) {
        val stateLog: NamedAdEvent = AdErrorEvent(
            eventCategory,
            javaClass.simpleName,
            error
        )
        stateLogList.add(stateLog)
        //breadcrumb 추가
        addBreadcrumb(eventCategory, error)
        if (adapterLogListener != null) {
            adapterLogListener!!.onEvent(stateLog)
        }
    }

    /**
     * 파괴되지 않은 상태인지 여부
     */
    fun isNotDestroyed(): Boolean = !state.equals("DESTROYED")

    /**
     * View Observer 를 구성한다.
     *
     * @param view
     */
    fun startViewObserver(view: View) {
        // The first call builds three entries: attach, the 1px impression, and the active-view
        // threshold taken from activeViewImpressionType.
        if (viewObserver == null) {
            val observer = ActiveViewObserver(view)
            observer.addEntry(ActiveViewConfig(false, { onAttached() }, 0))

            observer.addEntry(TimerConfig(0.0, 0L, ViewCallback { onImpress1px() }))

            // 실제 노출 발동
            val viewImpType = activeViewImpressionType!!
            observer.addEntry(
                TimerConfig(
                    viewImpType.visibleRatio,
                    viewImpType.visibleTimeMillis,
                    ViewCallback { onActiveView() }
                )
            )
            viewObserver = observer
            // 반환값은 사용하지 않는다.
            userShowInterestListener
            viewObserver!!.start()
        } else {
            val observer = viewObserver as ActiveViewObserver
            // Holding the observer lock keeps the retarget, the entry reset and the restart
            // together for other holders of that lock.
            synchronized(observer.lock) {
                // 대상 View 가 바뀌면 관찰 상태를 초기화한다.
                if (observer.targetViewRef.get() != view) {
                    observer.targetViewRef = WeakReference(view)
                    observer.observedEntries.clear()
                }
                observer.start()
            }
        }
    }

    open fun destroy() {
        // DESTROYED clears the stamps and cancels the timeout first. The listener is dropped last,
        // so it still receives the DESTROYED event.
        saveMajorStateLog("DESTROYED")
        if (viewObserver != null) {
            stopViewObserver()
        }
        adapterLogListener = null
    }

    /**
     * add breadcrumb
     *
     * @param name : 값 문자열
     */
    fun addBreadcrumb(name: String) {
        addBreadcrumb(name, null)
    }

    /**
     * Add Breadcrumb
     *
     * @param state 상태 또는 이벤트 명
     * @param error 발생된 에러
     */
    fun addBreadcrumb(
        state: String, error: GfpError?
    ) {
        val data: MutableMap<String, Any?> = HashMap<String, Any?>()
        data.put("adUnitId", adParam.adUnitId)
        data.put("adProviderName", ad.adProviderName)
        data.put("creativeType", ad.creativeType)
        data.put("renderType", ad.renderType)
        data.put("adapter", adapterName)
        // Error fields appear only in breadcrumbs recorded for errors.
        if (error != null) {
            data.put("errorCode", error.errorCode)
            data.put("errorSubCode", error.errorSubCode)
            data.put("errorMessage", error.errorMessage)
        }
        // Locale.ROOT keeps the name locale-independent, so "OCCURRED_LOAD_ERROR" becomes
        // "adapter.occurred_load_error" on every device.
        InternalGfpSdk.logEvent("adapter." + state.lowercase(Locale.ROOT), data)
    }

    companion object {
        /**
         * TAG
         */
        @JvmField
        val TAG: String = "GfpAdAdapter"

        const val FULL_VIEW_RATIO: Double = 1.0
        const val MILLIS_PER_SECOND: Long = 1000
        const val ACTIVE_VIEW_IMP_TYPE: String = "active_vew_impression_type"

        const val GFP_NO: String = "gfp_no"

        const val ADCALL_RES_TIME: String = "adcall_response_time"

        /**
         * 자동 재생 관련 옵션 조절
         */
        const val VIDEO_AUTO_PLAY_CONFIG: String = "video_auto_play_config"
        const val VIDEO_SKIP_AFTER: String = "video_skip_after"
        const val VIDEO_SKIP_MIN: String = "video_skip_min"
        const val VIDEO_ADCHOICE: String = "video_adchoice"

        /**
         * This calls onComplete synchronously on the caller's thread.
         */
        @JvmStatic
        fun notifyUserShowInterest(
            onComplete: Callback2,
            controller: ViewStateCallback?,
            showInterestListener: ViewStateCallback
        ) {
            // Do callback
            onComplete.onComplete()
        }
    }
}
