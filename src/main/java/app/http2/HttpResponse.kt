package app.http2

import com.naver.ads.network.raw.HttpHeaders
import java.io.Closeable
import java.nio.charset.StandardCharsets

/**
 * HTTP Response.
 */
abstract class HttpResponse : Closeable {
    abstract val statusCode: Int
    abstract val headers: HttpHeaders
    /**
     * For stream-backed responses this may be read only once.
     */
    abstract val body: ByteArray

    /** 성공한 response인지 확인한다 (HTTP code가 200~399 사이인지 확인한다). */
    fun isSuccessful() = statusCode in 200..399

    companion object {
        /** response body를 UTF-8 인코딩을 적용하여 문자열로 변환한다. */
        @JvmStatic
        fun bodyAsString(response: HttpResponse): String {
            // Malformed UTF-8 bytes are replaced rather than rejected.
            val body = response.body
            return String(body, StandardCharsets.UTF_8)
        }
    }
}
