/*
 * Opens the in-app message screen for a user when there are messages to show. After the skip
 * check, the config is fetched on the IO scheduler, and messages are fetched only while the SDK is
 * enabled. Empty results are dropped, and the activity is started on the main thread with the
 * message list and the config. Any failure along the chain, including a disabled SDK, ends in a
 * debug log instead of a screen.
 */
package com.zenvitec.booster.internal.feature.inappmessage.presentation

import android.content.Context

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.feature.inappmessage.domain.FetchInAppMessages
import com.zenvitec.booster.internal.feature.inappmessage.domain.InAppMessage
import com.zenvitec.booster.internal.feature.inappmessage.domain.SkipInAppMessageService
import com.zenvitec.booster.internal.library.logger.BuzzLog

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class InAppMessageNavigator(
    private val skipService: SkipInAppMessageService,
    private val fetchInAppMessages: FetchInAppMessages,
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
) {
    fun navigate(
        context: Context,
        userId: String,
    ) {
        // When the service says to skip, nothing is fetched and no activity starts.
        if (!skipService.isNeedToSkip()) {
            fetchAndNavigate(context, userId)
        }
    }

    private fun fetchAndNavigate(
        context: Context,
        userId: String,
    ) {
        // A disabled SDK becomes an error, so the chain goes straight to logError without fetching
        // messages.
        val fetchWhenEnabled: (BuzzBoosterConfig) -> Single<Pair<List<InAppMessage>, BuzzBoosterConfig>> = { buzzBoosterConfig ->
            if (buzzBoosterConfig.sdkEnable) {
                // The config is kept next to the messages because the activity needs both at the
                // end of the chain.
                val pairWithConfig: (List<InAppMessage>) -> Pair<List<InAppMessage>, BuzzBoosterConfig> = { inAppMessages ->
                    Pair(inAppMessages, buzzBoosterConfig)
                }
                val inAppMessages = fetchInAppMessages(userId)
                inAppMessages.map(pairWithConfig)
            } else {
                Single.error(
                    Throwable("BuzzBooster SDK is disabled - navigateWhenInAppMessagesNotEmpty skipped"),
                )
            }
        }

        // filter turns the Single into a Maybe. An empty list then completes with neither callback
        // called, so no screen opens and nothing is logged.
        val isNotEmpty: (Pair<List<InAppMessage>, BuzzBoosterConfig>) -> Boolean =
            { pair ->
                pair.first.isNotEmpty()
            }

        // The activity takes the messages as an ArrayList
        val copyMessageList: (Pair<List<InAppMessage>, BuzzBoosterConfig>) -> Pair<ArrayList<InAppMessage>, BuzzBoosterConfig> =
            { pair ->
                val (messages, config) = pair
                Pair(ArrayList(messages), config)
            }

        val startInAppMessageActivity: (Pair<ArrayList<InAppMessage>, BuzzBoosterConfig>) -> Unit =
            { pair ->
                val (messages, config) = pair
                InAppMessageActivity.startActivity(context, messages, config)
            }

        // Every failure is logged under the same message: the disabled-SDK error, config errors
        // and message fetch errors.
        val logError: (Throwable) -> Unit =
            { throwable ->
                BuzzLog.d(TAG, CONFIG_FETCH_ERROR_MESSAGE, throwable)
            }

        // subscribeOn moves the config fetch off the calling thread. observeOn delivers both the
        // activity start and the error log on the main thread.
        fetchBuzzBoosterConfig()
            .subscribeOn(Schedulers.io())
            .flatMap(fetchWhenEnabled)
            .filter(isNotEmpty)
            .map(copyMessageList)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                startInAppMessageActivity,
                logError,
            )
    }

    companion object {
        private const val TAG = "InAppMessageNavigator"
        private const val CONFIG_FETCH_ERROR_MESSAGE = "Failed to fetch in-app messages"
    }
}
