/*
 * Builds an in-memory copy of an AsyncHttpResponse. Construction reads the source body at once,
 * which drains and closes its stream. Afterwards only plain fields remain, so close has nothing to
 * release.
 */
package app.http2

import com.naver.ads.network.raw.HttpHeaders

/** [ByteArray]로 body가 존재하는 HTTP response. */
class BufferedHttpResponse(response: AsyncHttpResponse) : HttpResponse() {
    override val body: ByteArray = response.body
    val request: HttpRequest = response.request
    override val statusCode: Int = response.statusCode
    override val headers: HttpHeaders = response.headers

    override fun close() {}

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BufferedHttpResponse

        if (request != other.request) return false
        if (statusCode != other.statusCode) return false
        if (headers != other.headers) return false
        // Arrays are compared by content because array equals is identity; hashCode uses
        // contentHashCode to match.
        if (!body.contentEquals(other.body)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = request.hashCode()
        result = 31 * result + statusCode
        result = 31 * result + headers.a.hashCode()
        result = 31 * result + body.contentHashCode()
        return result
    }

    override fun toString(): String =
        "BufferedHttpResponse(request=$request, statusCode=$statusCode, headers=$headers, body=${body.contentToString()})"
}
