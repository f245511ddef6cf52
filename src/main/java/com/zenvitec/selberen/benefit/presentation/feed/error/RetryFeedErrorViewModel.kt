/*
 * Turns an ad error type and retry count into an error text set and a button action for the feed
 * error view. updateErrorActionAndErrorTextSet looks up the text set, derives errorAction from it,
 * then publishes the set through LiveData; onTabSelected publishes an empty set. Observers read
 * errorAction when they handle a published set.
 */
package com.zenvitec.selberen.benefit.presentation.feed.error

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zenvitec.selberen.benefit.core.ad.AdError.AdErrorType

internal class RetryFeedErrorViewModel : ViewModel() {
    enum class DefaultFeedErrorAction {
        NO_BUTTON,
        SHOW_PRIVACY_POLICY_BOTTOM_SHEET,
        RETRY_LOAD_AD,
        MOVE_NEXT_TAB,
        TERMINATE_FEED;

        /**
         * True for the three actions that reload, switch tabs or end the feed; NO_BUTTON and the
         * privacy-policy action return false.
         */
        fun isRefreshActionForBi(): Boolean {
            return this == RETRY_LOAD_AD || this == MOVE_NEXT_TAB || this == TERMINATE_FEED
        }
    }

    private val textSetData = MutableLiveData<ErrorTextSet>()

    var errorAction = DefaultFeedErrorAction.NO_BUTTON
        private set

    /**
     * A null isLastMessage or error type means NO_BUTTON. Server errors and timeouts retry until
     * the last message, then terminate; privacy-policy errors always show the sheet; any other
     * type retries, and on its last message moves to the next tab or, on the last tab, terminates.
     * Example: an unlisted type with isLastMessage true and isLastTab false gives MOVE_NEXT_TAB.
     */
    private fun resolveErrorAction(isLastMessage: Boolean?, isLastTab: Boolean, adErrorType: AdErrorType?): DefaultFeedErrorAction {
        return if (isLastMessage == null || adErrorType == null) {
            DefaultFeedErrorAction.NO_BUTTON
        } else {
            when (adErrorType) {
                AdErrorType.SERVER_ERROR -> if (isLastMessage) {
                    DefaultFeedErrorAction.TERMINATE_FEED
                } else {
                    DefaultFeedErrorAction.RETRY_LOAD_AD
                }
                AdErrorType.CONNECTION_TIMEOUT -> if (isLastMessage) {
                    DefaultFeedErrorAction.TERMINATE_FEED
                } else {
                    DefaultFeedErrorAction.RETRY_LOAD_AD
                }
                AdErrorType.PRIVACY_POLICY_NOT_ALLOWED -> DefaultFeedErrorAction.SHOW_PRIVACY_POLICY_BOTTOM_SHEET
                else -> if (isLastMessage) {
                    if (isLastTab) DefaultFeedErrorAction.TERMINATE_FEED else DefaultFeedErrorAction.MOVE_NEXT_TAB
                } else {
                    DefaultFeedErrorAction.RETRY_LOAD_AD
                }
            }
        }
    }

    fun getErrorTextSet(): LiveData<ErrorTextSet> {
        return textSetData
    }

    fun onTabSelected() {
        textSetData.value = ErrorTextSetMapper.emptyErrorTextSet
    }

    // isLastTab is true when there is no next tab.
    internal fun updateErrorActionAndErrorTextSet(errorType: AdErrorType?, textSetIndex: Int, isLastTab: Boolean) {
        val errorTextSet = ErrorTextSetMapper.getErrorTextSet(errorType, textSetIndex, isLastTab)
        // errorAction is assigned before the value is posted so an observer triggered by the post
        // already sees the matching action.
        errorAction = resolveErrorAction(errorTextSet.isLastMessage, isLastTab, errorType)
        textSetData.value = errorTextSet
    }
}
