/*
 * Holds the SDK's one shared entry point: a single instance created by `init`, which builds a
 * Dagger component from the config and injects navigators, a notification handler, an event
 * sender, a token manager, an error tracker and a local user store into that instance. Most static
 * helpers hand work to the instance and only log a warning when `init` has not run yet. `setUser`
 * controls all per-user state: it builds or drops the user and referral components, starts or
 * stops campaigns, and publishes login state. `sendEvent`, `showInAppMessage` and
 * `getBannerFragment` read the stored user, so `setUser` must be called before them.
 */
package com.zenvitec.booster.external

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.util.Log
import android.util.Patterns

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.external.campaign.OptInMarketingCampaignMoveButtonClickListener
import com.zenvitec.booster.internal.di.BuzzBoosterComponent
import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.di.DaggerBuzzBoosterComponent
import com.zenvitec.booster.internal.feature.campaign.di.ReferralComponent
import com.zenvitec.booster.internal.feature.campaign.presentation.BuzzBoosterCampaign
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.SendEvent
import com.zenvitec.booster.internal.feature.event.infrastructure.EventValueMapper
import com.zenvitec.booster.internal.feature.externalpoint.presentation.ExternalPointExchangeActivity
import com.zenvitec.booster.internal.feature.inappmessage.presentation.InAppMessageNavigator
import com.zenvitec.booster.internal.feature.page.presentation.PageNavigator
import com.zenvitec.booster.internal.feature.reward.presentation.FCMNotificationHandler
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.feature.user.domain.LocalUserDataSource
import com.zenvitec.booster.internal.feature.user.domain.SetUserProfileEventValuesKey
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.library.log.LogMessage
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.network.authorization.AuthorizationTokenManager
import com.zenvitec.booster.internal.library.sentrylight.SentryLight
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

import org.json.JSONObject

/**
 * The constructor is private, so an instance can only be made through `init`; the `init` block
 * injects every `lateinit` field, so none of them can be read before construction ends.
 */
@BuzzBoosterScope
class BuzzBooster private constructor(context: Context, private val config: BuzzBoosterConfig) {
    companion object {
        @Volatile
        private var instance: BuzzBooster? = null

        /**
         * Starts as false and replays its latest value to each new subscriber; only `setUser`
         * pushes new values.
         */
        private val isUserLoggedIn = BehaviorSubject.createDefault(false)

        /**
         * Assigned in `initComponent`; a non-null `setUser` before `init` reads it unset and
         * throws `UninitializedPropertyAccessException`.
         */
        internal lateinit var buzzBoosterComponent: BuzzBoosterComponent
        /**
         * Non-null only after a non-null `setUser`, rebuilt on every such call and cleared by
         * `setUser(null)`.
         */
        internal var userComponent: UserComponent? = null
        internal var referralComponent: ReferralComponent? = null

        /**
         * The user that `sendEvent`, `showInAppMessage` and `getBannerFragment` check; null means
         * nobody is logged in.
         */
        internal var user: BuzzBoosterUser? = null

        @SuppressLint("AndroidLogIssue")
        @JvmStatic
        fun init(context: Context, buzzBoosterConfig: BuzzBoosterConfig) {
            // A repeated call throws only when the existing instance comes from a debuggable app;
            // otherwise it logs and then goes on to replace the instance below.
            if (isInitialized()) {
                Log.e("BuzzBooster", "BuzzBooster.init() must be called only once. " +
                    "ZenvitecSdk.init() is already calling it internally, so you don't need to call it manually.")
                instance?.let {
                    if (it.debuggable) {
                        throw RuntimeException("BuzzBooster.init() must be called only once. " +
                            "ZenvitecSdk.init() is already calling it internally, so you don't need to call it manually.")
                    }
                }
            }

            // SDK logging is switched off on every `init`, so `BuzzLog` calls print nothing unless
            // it is enabled again elsewhere.
            BuzzLog.isEnabled = false
            synchronized(this) {
                instance = BuzzBooster(context, buzzBoosterConfig)
            }
        }

        @JvmStatic
        fun getInstance(): BuzzBooster {
            // Throws instead of returning null; the static helpers below use `instance?.` so they
            // fall back to a warning.
            return instance ?: throw RuntimeException("BuzzBooster is not initialized")
        }

        @JvmStatic
        fun isInitialized(): Boolean = instance != null

        @JvmStatic
        internal fun isUserLoggedIn(): Observable<Boolean> = isUserLoggedIn

        @JvmStatic
        fun isBuzzBoosterNotification(map: Map<String, String>): Boolean {
            // When `init` has not run, this logs a warning and reports false, so the caller treats
            // the message as not belonging to this SDK.
            return instance?.fcmNotificationHandler?.isBuzzBoosterNotification(map) ?: run {
                BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
                false
            }
        }

        @JvmStatic
        fun setAuthorizationToken(token: String) {
            instance?.authorizationTokenManager?.setAuthorization(token)
                ?: BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun setFCMToken(token: String) {
            instance?.fcmNotificationHandler?.setToken(token)
                ?: BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun handleNotification(activity: Activity) {
            instance?.fcmNotificationHandler?.handleBackgroundNotificationClick(activity)
                ?: BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun handleNotification(activity: Activity, intent: Intent) {
            instance?.fcmNotificationHandler?.handleBackgroundNotificationClick(activity, intent)
                ?: BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun hasUnhandledNotificationClick(intent: Intent): Boolean {
            return instance?.fcmNotificationHandler?.hasUnhandledNotificationClick(intent) ?: run {
                BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
                false
            }
        }

        @JvmStatic
        fun hasUnhandledNotificationClick(activity: Activity): Boolean {
            return instance?.fcmNotificationHandler?.hasUnhandledNotificationClick(activity) ?: run {
                BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
                false
            }
        }

        @JvmStatic
        fun handleNotification(map: Map<String, String>) {
            instance?.fcmNotificationHandler?.handleForegroundNotification(map)
                ?: BuzzLog.w("BuzzBooster", LogMessage.nullSDKInstance())
        }

        @JvmStatic
        fun setUser(user: BuzzBoosterUser?) {
            // Logout path. The old user's id is read before `user` is cleared, so the token is
            // deleted under the id it was registered with.
            if (user == null) {
                BuzzLog.d("BuzzBooster", "setUser(null) and destroy user related components")
                Companion.user?.let { oldUser ->
                    oldUser.userId?.let {
                        instance?.fcmNotificationHandler?.deleteToken(it)
                    }
                }

                Companion.user = null
                isUserLoggedIn.onNext(false)
                // Campaigns are torn down before the components they were started with are
                // dropped.
                destroyCampaign()

                userComponent = null
                referralComponent = null

                instance?.errorTracker?.setUserId(null)
            } else {
                // Set before the components are built, so that `sendUserProfile` below (which goes
                // through `sendEvent`) finds a current user.
                Companion.user = user
                if (instance?.debuggable == true) {
                    // Only debuggable apps reject an email-shaped user id; release builds accept
                    // it.
                    if (Patterns.EMAIL_ADDRESS.matcher(user.userId).matches()) {
                        throw RuntimeException("User Id must not be email address")
                    }
                }
                isUserLoggedIn.onNext(true)
                userComponent = buzzBoosterComponent.userComponent()
                    .userId(user.userId)
                    .build()
                // Both per-user components come from the new `userComponent` just assigned, so
                // they always belong to the same user id.
                referralComponent = userComponent!!.referralComponent().build()
                initCampaign(userComponent!!)

                // Send the profile only when it differs from the stored user
                if (instance?.localUserDataSource?.user != user) sendUserProfile(user)

                // Stored after the comparison above, so a later `setUser` with an equal user sends
                // no profile event.
                instance?.localUserDataSource?.user = user

                instance?.errorTracker?.setUserId(user.userId)

                BuzzLog.d("BuzzBooster", "setUser($user) and initialized user related components")
            }
        }

        private fun initCampaign(userComponent: UserComponent) {
            BuzzBoosterCampaign.init(userComponent)
        }

        private fun destroyCampaign() {
            BuzzBoosterCampaign.destroy()
        }

        /**
         * The user's properties are copied into a mutable map, and the opt-in flag is added as
         * text only when it is set; for example `isOptInToMarketing = true` adds the value "true"
         * under the opt-in key.
         */
        private fun sendUserProfile(user: BuzzBoosterUser) {
            val userEventValues = user.properties.toMutableMap()
            user.isOptInToMarketing?.let {
                userEventValues[SetUserProfileEventValuesKey.OPT_IN_MARKETING.key] = it.toString()
            }
            instance?.sendEvent("bb_set_user_profile", userEventValues)
        }

        @JvmStatic
        fun getBannerFragment(listener: BannerFragmentListener): BannerFragment? {
            // With no user set there is no fragment, so callers must handle null.
            return if (user == null) {
                null
            } else {
                BannerFragment.newInstance(listener)
            }
        }

        @JvmStatic
        fun destroy() {
            // Cancels pending `sendEvent` tasks and drops the instance; `user` and the components
            // in the companion stay as they are.
            instance?.disposables?.dispose()
            instance = null
        }
    }

    @Inject
    internal lateinit var inAppMessageNavigator: InAppMessageNavigator
    @Inject
    internal lateinit var pageNavigator: PageNavigator
    @Inject
    internal lateinit var fetchBuzzBoosterConfig: FetchBuzzBoosterConfig
    @Inject
    internal lateinit var fcmNotificationHandler: FCMNotificationHandler
    @Inject
    internal lateinit var sendEvent: SendEvent
    @Inject
    internal lateinit var authorizationTokenManager: AuthorizationTokenManager
    @Inject
    internal lateinit var errorTracker: SentryLight
    @Inject
    internal lateinit var localUserDataSource: LocalUserDataSource

    internal val eventValueMapper = EventValueMapper()

    private val disposables = CompositeDisposable()
    /**
     * True when the host app is built debuggable; it decides whether `init` and `setUser` throw on
     * misuse.
     */
    private val debuggable = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * Kotlin runs property initializers and `init` blocks in declaration order, so
     * `eventValueMapper`, `disposables` and `debuggable` already exist when `initComponent` runs.
     */
    init {
        initComponent(context)
    }

    fun showHome(activity: Activity) {
        BuzzBoosterCampaign.showHome(activity)
    }

    fun showPage(activity: Activity, pageId: String) {
        pageNavigator.navigate(activity, pageId)
    }

    /**
     * Needs a current user, since navigation is keyed by its id; without one this only logs a
     * warning.
     */
    fun showInAppMessage(activity: Activity) {
        user?.let {
            inAppMessageNavigator.navigate(activity, it.userId)
        } ?: BuzzLog.w("BuzzBooster", "User is not initialized. Call BuzzBooster.setUser(user:)")
    }

    fun showNaverPayExchange(activity: Activity) {
        ExternalPointExchangeActivity.startActivity(activity)
    }

    fun showCampaign(activity: Activity, campaignId: String) {
        BuzzBoosterCampaign.showCampaign(activity, campaignId)
    }

    fun showCampaign(activity: Activity, campaignType: CampaignType) {
        BuzzBoosterCampaign.showCampaign(activity, campaignType)
    }

    fun finishActivity(context: Context, tag: BuzzBoosterActivityTag) {
        // The tag travels as an extra on an app-wide broadcast, so any registered receiver for
        // this action can see which activity is meant.
        Intent("BUZZ_BOOSTER_FINISH_ACTIVITY").apply {
            putExtra("BUZZ_BOOSTER_ACTIVITY", tag)
        }.let {
            context.sendBroadcast(it)
        }
    }

    fun sendEvent(name: String) {
        sendEvent(name, mapOf())
    }

    /**
     * With no user this logs a warning and sends nothing. Otherwise the config is fetched on the
     * io scheduler and the event is dropped without notice when `sdkEnable` is false. Each call
     * gets its own `SerialDisposable` in `disposables`, so `destroy` can cancel calls still in
     * flight.
     */
    fun sendEvent(name: String, values: Map<String, Any>) {
        user?.let { currentUser ->
            val task = SerialDisposable()
            // `doFinally` later removes the task with `delete`, which takes it out of the
            // composite without disposing it, so finished tasks do not pile up.
            disposables.add(task)
            task.set(
                fetchBuzzBoosterConfig()
                    .filter { it.sdkEnable }
                    .subscribeOn(Schedulers.io())
                    .doFinally { disposables.delete(task) }
                    .subscribe({
                        // The user id is taken when `sendEvent` is called, so a later `setUser`
                        // does not change which user the event belongs to.
                        val event = Event(
                            currentUser.userId,
                            name,
                            eventValueMapper.eventValuesFrom(values),
                        )
                        // Calls the injected `SendEvent` use case; the public `sendEvent`
                        // overloads on this class only build the event.
                        sendEvent.invoke(event)
                        BuzzLog.d("BuzzBooster", "sendEvent: $event")
                    }, { throwable ->
                        BuzzLog.e("BuzzBooster", throwable)
                    })
            )
        } ?: BuzzLog.w("BuzzBooster", "User is not initialized. Call BuzzBooster.setUser(user:)")
    }

    /**
     * The JSON object is turned into a map first, then passed through the map overload, which maps
     * the values again.
     */
    fun sendEvent(name: String, values: JSONObject) {
        sendEvent(name, eventValueMapper.eventValuesFrom(values))
    }

    fun setOptInMarketingCampaignMoveButtonClickListener(listener: OptInMarketingCampaignMoveButtonClickListener) {
        BuzzBoosterCampaign.setOptInMarketingCampaignMoveButtonClickListener(listener)
    }

    fun removeOptInMarketingCampaignMoveButtonClickListener() {
        BuzzBoosterCampaign.removeOptInMarketingCampaignMoveButtonClickListener()
    }

    fun addPageSessionListener(page: Page, listener: BuzzBoosterPageSessionListener) {
        UserEventTracker.addPageSessionListener(page, listener)
    }

    fun removePageSessionListener(page: Page, listener: BuzzBoosterPageSessionListener) {
        UserEventTracker.removePageSessionListener(page, listener)
    }

    fun addUserEventListener(listener: UserEventListener) {
        // Adds straight to the tracker's shared listener collection; adding the same listener
        // twice is handled however that collection handles duplicates.
        UserEventTracker.listeners.add(listener)
    }

    fun removeUserEventListener(listener: UserEventListener) {
        UserEventTracker.listeners.remove(listener)
    }

    private fun initComponent(context: Context) {
        // The base URL for the booster API is resolved with "/" as its path when the component is
        // built, so later changes to the server settings do not reach this component.
        val baseUrl = ServerUrlSettings.get(ServerDomain.BOOSTER_API, "/").url
        buzzBoosterComponent = DaggerBuzzBoosterComponent.builder()
            .applicationContext(context)
            .appKey(config.appKey)
            .baseUrl(baseUrl)
            .unitId(config.unitId)
            .build()
        // Must follow `build()`; after this line every `@Inject` field of this instance can be
        // read.
        buzzBoosterComponent.inject(this)

        // The tracker gets the same component, so it shares its injected objects with this
        // instance.
        UserEventTracker.init(buzzBoosterComponent)
    }
}
