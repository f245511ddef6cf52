/*
 * Relays push tokens and messages between the messaging service, the SDK backend and the UI.
 * Tokens passed to setToken enter a subject whose combined stream, subscribed once in init, pairs
 * each token with the logged-in user's id and sends it, while deleteToken removes a user's token.
 * Foreground data maps carrying the booster key become a rendered Message with a target intent.
 * Background clicks navigate from intent extras and strip the marker extra once navigation
 * succeeds, which turns hasUnhandledNotificationClick false. Subscriptions from init and
 * deleteToken share one CompositeDisposable.
 */
package com.zenvitec.booster.internal.feature.reward.presentation

import android.app.Activity
import android.content.Intent
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.di.BuzzBoosterScope
import com.zenvitec.booster.internal.feature.notification.domain.DeleteFCMToken
import com.zenvitec.booster.internal.feature.notification.domain.Message
import com.zenvitec.booster.internal.feature.notification.domain.MessageRenderer
import com.zenvitec.booster.internal.feature.notification.domain.SendFCMToken
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.logger.BuzzLog
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

@BuzzBoosterScope
internal class FCMNotificationHandler(
    private val messageRenderer: MessageRenderer,
    private val sendFCMToken: SendFCMToken,
    private val deleteFCMToken: DeleteFCMToken,
    private val activityNavigator: ActivityNavigator,
) {

    /**
     * Subscribed in init, so any token set after construction reaches the stream; combineLatest
     * keeps only the latest token until the login stream has emitted true.
     */
    private val tokenProcessor = PublishSubject.create<String>()
    private val compositeDisposable = CompositeDisposable()

    init {
        sendTokenStream()
    }

    private fun sendTokenStream() {
        val tokenFlowable = tokenProcessor
            .subscribeOn(Schedulers.io())

        // Emits only while the user is logged in.
        val userIdFlowable = BuzzBooster.isUserLoggedIn()
            .filter { it }
            .subscribeOn(Schedulers.io())

        // Each token is paired with the current user id; the token is sent only when the user id is known.
        val disposable = Observable
            .combineLatest(tokenFlowable, userIdFlowable, { token: String, _: Boolean -> token to BuzzBooster.user?.userId })
            .subscribeOn(Schedulers.io())
            .flatMapSingle { (token, userId) ->
                if (userId != null) {
                    // onErrorReturn turns a failed send into the same pair, so one failure does
                    // not end the combined stream and later tokens are still sent.
                    sendFCMToken(token, userId)
                        .toSingleDefault(token to userId)
                        .subscribeOn(Schedulers.io())
                        .onErrorReturn { token to userId }
                } else {
                    // Reached when the user is logged in but no user id is available; the pair
                    // passes through only to log a warning.
                    Single.just(token to userId)
                }
            }.subscribe(
                { (token, userId) ->
                    if (userId == null) {
                        BuzzLog.w(TAG, "FCM token sending failed: userId is null")
                    } else {
                        BuzzLog.d(TAG, "FCM token sent. token: $token, userId: $userId")
                    }
                },
                {
                    // Runs only if the combined stream errors, after which no further tokens are
                    // sent.
                    BuzzLog.e(TAG, "FCM token sending failed: tokenStream finished", it)
                },
            )
        compositeDisposable.add(disposable)
    }

    fun setToken(token: String) {
        tokenProcessor.onNext(token)
        BuzzLog.d(TAG, "FCM token is set: $token")
    }

    fun deleteToken(userId: String) {
        val disposable = deleteFCMToken(userId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { BuzzLog.d(TAG, "FCM token deleted. userId: $userId") },
                { BuzzLog.e(TAG, "FCM token deletion failed", it) },
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Only the key's presence is checked; its value is ignored.
     */
    fun isBuzzBoosterNotification(map: Map<String, String>): Boolean {
        return map.containsKey(BOOSTER_EXTRA_KEY).also {
            BuzzLog.d(TAG, "isBuzzBoosterNotification: $it")
        }
    }

    fun handleForegroundNotification(map: Map<String, String>) {
        BuzzLog.d(TAG, "handleForegroundNotification(map: Map<String, String>), map:$map")

        val id = map[ID_KEY]
        val title = map[TITLE_KEY]
        val body = map[BODY_KEY]
        // A map missing any of id, title or body is logged and nothing is rendered.
        if (id == null || title == null || body == null) {
            BuzzLog.e(TAG, "handleForegroundNotification: invalid notification map: $map")
        } else {
            // The id must be numeric: "42" becomes 42, while a value such as "abc" makes toInt
            // throw.
            val message = Message(id.toInt(), title, body)
            // The navigator reads raw values from the same data map by key; the result may be
            // null, in which case no extra is added and null is handed to the renderer.
            val intent = activityNavigator.getTargetIntent { map[it] }

            // Lets the opened activity tell that it was entered from a booster notification.
            intent?.putExtra("isBuzzBoosterNotificationEntry", true)
            messageRenderer.render(message, intent)
        }
    }

    /**
     * Handle the click of a notification when the app is running in the background.
     */
    fun handleBackgroundNotificationClick(activity: Activity, intent: Intent) {
        BuzzLog.d(TAG, "handleBackgroundNotificationClick(activity: Activity), activity:$activity")

        val success = activityNavigator.navigate(
            activity = activity,
            getTargetIntentRawValue = {
                intent.getStringExtra(it)
            },
            startActivity = true,
        )
        // The extra is removed only after successful navigation, so a failed attempt still reports
        // an unhandled click and can be retried.
        if (success) {
            intent.removeExtra(BOOSTER_EXTRA_KEY)
        }
    }

    /**
     * Navigates using the extras of the activity's intent and, once navigation succeeds, removes the
     * BuzzBooster extra from that intent.
     */
    fun handleBackgroundNotificationClick(activity: Activity) {
        BuzzLog.d(TAG, "handleBackgroundNotificationClick(activity: Activity), activity:$activity")

        val success = activityNavigator.navigate(
            activity = activity,
            getTargetIntentRawValue = {
                activity.intent.getStringExtra(it)
            },
            startActivity = true,
        )
        if (success) {
            // Changes the activity's own intent, so later checks on that activity see the click as
            // handled.
            activity.intent.removeExtra(BOOSTER_EXTRA_KEY)
        }
    }

    /**
     * Stays true until a successful handleBackgroundNotificationClick removes the key.
     */
    fun hasUnhandledNotificationClick(intent: Intent): Boolean {
        return intent.hasExtra(BOOSTER_EXTRA_KEY).also {
            BuzzLog.d(TAG, "hasUnhandledNotificationClick: $it")
        }
    }

    fun hasUnhandledNotificationClick(activity: Activity): Boolean {
        val intent = activity.intent
        return intent.hasExtra(BOOSTER_EXTRA_KEY).also {
            BuzzLog.d(TAG, "hasUnhandledNotificationClick: $it")
        }
    }

    companion object {
        const val TAG = "FCMNotificationHandler"
        /**
         * The same key marks both incoming data maps and click intents.
         */
        private const val BOOSTER_EXTRA_KEY = "BuzzBooster"
        private const val ID_KEY = "id"
        private const val TITLE_KEY = "title"
        private const val BODY_KEY = "body"
    }
}
