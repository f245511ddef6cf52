package converter

import app.caller.RequestCaller
import app.http2.AsyncHttpResponse
import app.http2.BufferedHttpResponse
import app.http2.HttpRequest
import app.http2.HttpResponse
import app.schema.ResponseSchema
import com.naver.ads.network.RequestException
import com.naver.ads.network.raw.HttpRequestProperties
import concurrency.TaskExecutors
import fetch.FetchResponse
import waiting.Deferreds

/**
 * One call of the SDK: the request its [converterContext] makes (with the token [parent]) is run
 * on [RequestCaller]; an answer with a success status has its body turned by [convert], any other
 * status fails the call with [RequestException].
 */
abstract class Converter(
    @JvmField val converterContext: ConverterContext,
    @JvmField val parent: ResponseSchema?,
    tags: Map<*, *>?,
) {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val tags: Map<Any, Any> = (tags ?: emptyMap<Any, Any>()) as Map<Any, Any>

    /** Told on the main thread how an enqueued call ended. */
    interface Callback {
        fun onFetchSuccess(request: Converter, response: FetchResponse)

        fun onFetchError(request: Converter, e: Exception)
    }

    abstract fun convert(response: String): Any?

    /** Runs the call on this thread (not the main one); [onRequest] sees the request before it is sent. */
    fun parse(onRequest: (HttpRequest) -> Any?): FetchResponse {
        val properties = Deferreds.await(converterContext.createDelegate(parent).rawRequestProperties)
        val request = HttpRequest(properties as HttpRequestProperties, tags, parent)
        onRequest(request)
        val response = RequestCaller.create(request).execute()
        if (!response.isSuccessful()) {
            response.close()
            throw RequestException(response.statusCode)
        }
        val buffered = BufferedHttpResponse(response as AsyncHttpResponse)
        return FetchResponse(buffered, convert(HttpResponse.bodyAsString(buffered)))
    }

    /** Runs the call in the background. */
    fun execute(callback: Callback) {
        TaskExecutors.backgroundExecutor.execute {
            val response = try {
                parse {}
            } catch (e: Exception) {
                TaskExecutors.mainExecutor.execute { callback.onFetchError(this, e) }
                return@execute
            }
            TaskExecutors.mainExecutor.execute { callback.onFetchSuccess(this, response) }
        }
    }
}
