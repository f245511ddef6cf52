/*
 * Wraps ad-loading failures in one exception that carries two parallel error codes: an ad-level
 * AdErrorType and a network-level ApiException.ErrorType. Each typed constructor fills both fields
 * through one of two private mappers, so the pair stays consistent. Any value with no counterpart
 * is reported to BuzzRemoteLog and set to UNKNOWN.
 */
package com.zenvitec.selberen.benefit.core.ad

import com.zenvitec.selberen.benefit.core.network.ApiException
import com.zenvitec.lib.errortracker.BuzzRemoteLog
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class AdError : Exception {

    enum class AdErrorType {
        SERVER_ERROR,
        INVALID_PARAMETERS,
        EMPTY_RESPONSE,
        CONNECTION_TIMEOUT,
        WAITING_FOR_RESPONSE,
        GOOGLE_AGE_POLICY,
        PRIVACY_POLICY_NOT_ALLOWED,
        NOT_INITIALIZED,
        UNKNOWN
    }

    /**
     * Starts as UNKNOWN and stays so for the no-argument and message constructors, which map
     * nothing.
     */
    var adErrorType: AdErrorType = AdErrorType.UNKNOWN

    var errorType: ApiException.ErrorType = ApiException.ErrorType.UNKNOWN

    constructor() : super()

    constructor(message: String) : super(message)

    /**
     * Checks run in order, and the cause here is the throwable itself. An AdError keeps its ad
     * type, an ApiException is translated, and any IOException cause (which covers both timeout
     * and unknown-host) becomes CONNECTION_TIMEOUT. Other throwables leave both fields UNKNOWN.
     */
    constructor(throwable: Throwable) : super(throwable) {
        if (throwable is AdError) {
            mappingErrorType((throwable as AdError).adErrorType)
        } else if (throwable is ApiException) {
            mappingApiException(throwable as ApiException)
        } else if (cause is SocketTimeoutException || cause is IOException || cause is UnknownHostException) {
            mappingErrorType(AdErrorType.CONNECTION_TIMEOUT)
        }
    }

    constructor(adErrorType: AdErrorType) : super() {
        mappingErrorType(adErrorType)
    }

    private fun mappingApiException(apiException: ApiException) {
        errorType = apiException.errorType
        // Every ApiException type has a direct match, so only UNKNOWN triggers the remote log.
        adErrorType = when (apiException.errorType) {
            ApiException.ErrorType.SERVER_ERROR -> AdErrorType.SERVER_ERROR
            ApiException.ErrorType.INVALID_PARAMETERS -> AdErrorType.INVALID_PARAMETERS
            ApiException.ErrorType.EMPTY_RESPONSE -> AdErrorType.EMPTY_RESPONSE
            ApiException.ErrorType.CONNECTION_TIMEOUT -> AdErrorType.CONNECTION_TIMEOUT
            ApiException.ErrorType.WAITING_FOR_RESPONSE -> AdErrorType.WAITING_FOR_RESPONSE
            ApiException.ErrorType.GOOGLE_AGE_POLICY -> AdErrorType.GOOGLE_AGE_POLICY
            ApiException.ErrorType.UNKNOWN -> {
                BuzzRemoteLog.sendUnknownError(BuzzRemoteLog.UnknownError(
                    TAG, "mappingApiException UNKNOWN. apiException.errorType: ${apiException.errorType.name}, apiException.cause: ${apiException.cause}, apiException.message: ${apiException.message}"
                ))
                AdErrorType.UNKNOWN
            }
        }
    }

    /**
     * Derives errorType from the given ad type, then stores the ad type as given. For example,
     * NOT_INITIALIZED keeps adErrorType NOT_INITIALIZED but sets errorType UNKNOWN and sends a
     * log.
     */
    private fun mappingErrorType(adErrorType: AdErrorType) {
        errorType = when (adErrorType) {
            AdErrorType.SERVER_ERROR -> ApiException.ErrorType.SERVER_ERROR
            AdErrorType.INVALID_PARAMETERS -> ApiException.ErrorType.INVALID_PARAMETERS
            AdErrorType.EMPTY_RESPONSE -> ApiException.ErrorType.EMPTY_RESPONSE
            AdErrorType.CONNECTION_TIMEOUT -> ApiException.ErrorType.CONNECTION_TIMEOUT
            AdErrorType.WAITING_FOR_RESPONSE -> ApiException.ErrorType.WAITING_FOR_RESPONSE
            AdErrorType.GOOGLE_AGE_POLICY -> ApiException.ErrorType.GOOGLE_AGE_POLICY
            // These three ad types have no network counterpart.
            AdErrorType.UNKNOWN, AdErrorType.PRIVACY_POLICY_NOT_ALLOWED, AdErrorType.NOT_INITIALIZED -> {
                BuzzRemoteLog.sendUnknownError(BuzzRemoteLog.UnknownError(
                    TAG, "mappingErrorType UNKNOWN. adErrorType: ${adErrorType.name}"
                ))
                ApiException.ErrorType.UNKNOWN
            }
        }
        // Assigned after the when, so the given ad type survives even when errorType falls back to
        // UNKNOWN.
        this.adErrorType = adErrorType
    }

    companion object {
        private const val TAG = "AdError"
    }
}
