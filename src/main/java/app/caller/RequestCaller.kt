package app.caller

import app.ads.support2.ConnectionInputStream
import app.http2.AsyncHttpResponse
import app.http2.BufferedHttpResponse
import app.http2.HttpRequest
import app.http2.HttpResponse
import com.naver.ads.network.raw.HttpHeaders
import concurrency.TaskExecutors
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs one HTTP request of the ad SDK on HttpURLConnection: the address, method (1 GET, 2 POST),
 * headers, body, timeouts, cache and redirect settings of its [HttpRequest]. [execute] runs it on
 * the calling thread (not the main one); [enqueue] runs it in the background and tells the callback.
 */
class RequestCaller private constructor(val request: HttpRequest) {

    /** Told when an enqueued request has an answer (any status) or failed to connect. */
    interface Callback {
        fun onResponse(caller: RequestCaller, response: HttpResponse)

        fun onFailure(caller: RequestCaller, e: Exception)
    }

    /** The answer, its body still to be read from the connection. */
    fun execute(): HttpResponse {
        val properties = request.properties
        val connection = URL(properties.uri.toString()).openConnection() as HttpURLConnection
        connection.connectTimeout = properties.connectTimeoutMillis
        connection.readTimeout = properties.readTimeoutMillis
        connection.useCaches = properties.useCaches
        connection.instanceFollowRedirects = properties.allowRedirects
        connection.requestMethod = if (properties.method == 2) "POST" else "GET"
        for (header in properties.headers) {
            connection.setRequestProperty(header.name, header.value)
        }
        properties.body?.let { body ->
            connection.doOutput = true
            connection.outputStream.use { it.write(body) }
        }
        val statusCode = connection.responseCode
        val headers = HttpHeaders()
        for ((name, values) in connection.headerFields) {
            if (name != null) headers.V(name, values.joinToString(","))
        }
        return AsyncHttpResponse(request, statusCode, headers, ConnectionInputStream(connection, 0))
    }

    /** Runs the request in the background; the callback gets the answer with its body read. */
    fun enqueue(callback: Callback) {
        TaskExecutors.backgroundExecutor.execute {
            val response = try {
                BufferedHttpResponse(execute() as AsyncHttpResponse)
            } catch (e: Exception) {
                callback.onFailure(this, e)
                return@execute
            }
            callback.onResponse(this, response)
        }
    }

    companion object {
        @JvmStatic
        fun create(request: HttpRequest): RequestCaller = RequestCaller(request)
    }
}
