/*
 * Forwards the request to PriorityContentApi and turns HTTP failures into an ApiException with a
 * type. Other errors, such as IO failures, pass through untouched.
 */
package com.zenvitec.selberen.benefit.core.ad.data.source.remote

import com.zenvitec.selberen.benefit.core.ad.data.source.PriorityContentDataSource
import com.zenvitec.selberen.benefit.core.ad.domain.model.PriorityContentResponse
import com.zenvitec.selberen.benefit.core.network.ApiException
import com.zenvitec.selberen.benefit.core.network.PriorityContentApi
import io.reactivex.Single
import retrofit2.HttpException

/** Asks the benefit API for the priority content; a 400 is INVALID_PARAMETERS, a 5xx SERVER_ERROR. */
internal class PriorityContentDataSourceRetrofit(private val api: PriorityContentApi) : PriorityContentDataSource {
    /**
     * Only the error path is changed; a successful response passes through unchanged.
     */
    override fun requestPriorityContent(feedUnitId: String, cursor: String?, entryType: String, clickEvent: String?): Single<PriorityContentResponse> =
        api.requestPriorityContent(feedUnitId, cursor, entryType, clickEvent).onErrorResumeNext { e: Throwable ->
            val type = when {
                // A null type here means the original error is re-emitted as it is.
                e !is HttpException -> null
                e.code() == 400 -> ApiException.ErrorType.INVALID_PARAMETERS
                // For example, 503 gives SERVER_ERROR, while 404 or 409 fall to UNKNOWN.
                e.code() >= 500 -> ApiException.ErrorType.SERVER_ERROR
                else -> ApiException.ErrorType.UNKNOWN
            }
            // The HttpException is kept as the cause of the ApiException.
            Single.error(if (type == null) e else ApiException(type, e.message, e))
        }
}
