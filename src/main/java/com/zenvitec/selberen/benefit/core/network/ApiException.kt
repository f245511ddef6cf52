package com.zenvitec.selberen.benefit.core.network

/** A failed call of the benefit API, by kind. */
class ApiException(val errorType: ErrorType, message: String? = null, cause: Throwable? = null) : Exception(message, cause) {
    enum class ErrorType {
        SERVER_ERROR,
        INVALID_PARAMETERS,
        EMPTY_RESPONSE,
        CONNECTION_TIMEOUT,
        WAITING_FOR_RESPONSE,
        GOOGLE_AGE_POLICY,
        UNKNOWN,
    }
}
