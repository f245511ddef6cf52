/*
 * Chooses the error screen content for an error type and retry count. Each error type has an
 * ordered list of text sets, and the retry count indexes into it. An index past the end, or a
 * negative one, falls back to the list's last entry, which is always the one marked isLastMessage.
 * A null error type gives an all-EMPTY set that callers can detect with isEmptySet. EMPTY_RESPONSE
 * on the last tab uses a variant of the default list.
 */
package com.zenvitec.selberen.benefit.presentation.feed.error

import com.zenvitec.selberen.benefit.core.ad.AdError.AdErrorType
import com.zenvitec.selberen.benefit.presentation.feed.R

internal object ErrorTextSetMapper {
    /**
     * Four steps that share the title and image while the description and button change; only the
     * fourth is the last message.
     */
    private val defaultTextSets = listOf(
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_default_title,
            descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_first,
            buttonTextRes = R.string.zenvitec_feed_error_view_default_button_first,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = false,
        ),
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_default_title,
            descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_second,
            buttonTextRes = R.string.zenvitec_feed_error_view_default_button_second,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = false,
        ),
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_default_title,
            descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_third,
            buttonTextRes = R.string.zenvitec_feed_error_view_default_button_third,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = false,
        ),
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_default_title,
            descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_fourth,
            buttonTextRes = R.string.zenvitec_feed_error_view_default_button_fourth,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = true,
        ),
    )

    /**
     * Identical to defaultTextSets except that the fourth entry uses the network second button
     * text.
     */
    private val defaultNetworkTextSets = listOf(
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_default_title,
            descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_first,
            buttonTextRes = R.string.zenvitec_feed_error_view_default_button_first,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = false,
        ),
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_default_title,
            descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_second,
            buttonTextRes = R.string.zenvitec_feed_error_view_default_button_second,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = false,
        ),
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_default_title,
            descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_third,
            buttonTextRes = R.string.zenvitec_feed_error_view_default_button_third,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = false,
        ),
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_default_title,
            descriptionTextRes = R.string.zenvitec_feed_error_view_default_description_fourth,
            buttonTextRes = R.string.zenvitec_feed_error_view_network_button_second,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = true,
        ),
    )

    /**
     * Title goes first, first, second, third across the retries; the first three share one button
     * text and the fourth has its own.
     */
    private val networkTextSets = listOf(
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_network_title_first,
            descriptionTextRes = R.string.zenvitec_feed_error_view_network_description_first,
            buttonTextRes = R.string.zenvitec_feed_error_view_network_button_first,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = false,
        ),
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_network_title_first,
            descriptionTextRes = R.string.zenvitec_feed_error_view_network_description_second,
            buttonTextRes = R.string.zenvitec_feed_error_view_network_button_first,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = false,
        ),
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_network_title_second,
            descriptionTextRes = R.string.zenvitec_feed_error_view_network_description_third,
            buttonTextRes = R.string.zenvitec_feed_error_view_network_button_first,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = false,
        ),
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_network_title_third,
            descriptionTextRes = R.string.zenvitec_feed_error_view_network_description_fourth,
            buttonTextRes = R.string.zenvitec_feed_error_view_network_button_second,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = true,
        ),
    )

    /**
     * Single entry with no button (EMPTY), so every retry count returns it.
     */
    private val ageTextSets = listOf(
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_age_title,
            descriptionTextRes = R.string.zenvitec_feed_error_view_age_description,
            buttonTextRes = ErrorTextSet.EMPTY,
            imageRes = R.drawable.zenvitec_feed_error_default_image,
            isLastMessage = true,
        ),
    )

    /**
     * Single entry and the only set with the privacy image; every retry count returns it.
     */
    private val privacyPolicyTextSets = listOf(
        ErrorTextSet(
            titleTextRes = R.string.zenvitec_feed_error_view_privacy_policy_title,
            descriptionTextRes = R.string.zenvitec_feed_error_view_privacy_policy_description,
            buttonTextRes = R.string.zenvitec_feed_error_view_privacy_policy_button,
            imageRes = R.drawable.zenvitec_feed_error_privacy_image,
            isLastMessage = true,
        ),
    )

    /**
     * All ids EMPTY, so isEmptySet is true for it.
     */
    private val emptyTextSet = ErrorTextSet(
        titleTextRes = ErrorTextSet.EMPTY,
        descriptionTextRes = ErrorTextSet.EMPTY,
        buttonTextRes = ErrorTextSet.EMPTY,
        imageRes = ErrorTextSet.EMPTY,
        isLastMessage = true,
    )

    val emptyErrorTextSet: ErrorTextSet
        get() = emptyTextSet

    /**
     * Example: SERVER_ERROR with retryCount 1 gives networkTextSets[1]; with retryCount 7 or -1
     * getOrNull returns null and the fourth network entry is used.
     */
    internal fun getErrorTextSet(adErrorType: AdErrorType?, retryCount: Int, isLastTab: Boolean = false): ErrorTextSet {
        return when {
            adErrorType == null -> emptyTextSet
            // Must be checked before the type switch; EMPTY_RESPONSE when isLastTab is false falls
            // through to defaultTextSets.
            adErrorType == AdErrorType.EMPTY_RESPONSE && isLastTab -> {
                defaultNetworkTextSets.getOrNull(retryCount)
                    ?: defaultNetworkTextSets.last()
            }
            else -> {
                when (adErrorType) {
                    // Server errors and timeouts share the network sequence.
                    AdErrorType.SERVER_ERROR, AdErrorType.CONNECTION_TIMEOUT -> {
                        networkTextSets.getOrNull(retryCount)
                            ?: networkTextSets.last()
                    }
                    AdErrorType.GOOGLE_AGE_POLICY -> {
                        ageTextSets.getOrNull(retryCount)
                            ?: ageTextSets.last()
                    }
                    AdErrorType.PRIVACY_POLICY_NOT_ALLOWED -> {
                        privacyPolicyTextSets.getOrNull(retryCount)
                            ?: privacyPolicyTextSets.last()
                    }
                    else -> {
                        // Covers EMPTY_RESPONSE off the last tab and every type not listed above.
                        defaultTextSets.getOrNull(retryCount)
                            ?: defaultTextSets.last()
                    }
                }
            }
        }
    }
}
