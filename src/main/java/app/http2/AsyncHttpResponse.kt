/*
 * Wraps a response whose body is still an InputStream. body reads the whole stream on demand after
 * a Preconditions check, and close releases the stream without reading it. Equality, hashing and
 * toString use the request, status code, headers and the stream object itself.
 */
package app.http2

import B.HashCombiner
import app.tasks.Preconditions
import com.naver.ads.network.raw.HttpHeaders
import java.io.InputStream

/** [InputStream]으로 body가 존재하는 HTTP response. */
class AsyncHttpResponse(
    val request: HttpRequest,
    override val statusCode: Int,
    override val headers: HttpHeaders,
    val stream: InputStream,
) : HttpResponse() {
    override val body: ByteArray
        get() {
            Preconditions.checkNotMainThread()
            // use closes the stream once readBytes has drained it, so the first access consumes
            // the body and later accesses cannot return those bytes again.
            return stream.use { it.readBytes() }
        }

    override fun close() {
        stream.close()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AsyncHttpResponse) return false
        if (request != other.request) return false
        if (statusCode != other.statusCode) return false
        if (headers != other.headers) return false
        if (stream != other.stream) return false

        return true
    }

    override fun hashCode(): Int {
        var result = request.hashCode() * 31
        result = HashCombiner.combine(statusCode, result, 31)
        result = (headers.a.hashCode() + result) * 31
        result += stream.hashCode()
        return result
    }

    override fun toString(): String =
        "AsyncHttpResponse(request=$request, statusCode=$statusCode, headers=$headers, body=$stream)"
}
