/*
 * Assembles a URL string from a scheme, a host, an optional port, a path and an ordered query map.
 * addPathSegments and addQueryParameter change the path and the map in place. toString renders
 * whatever state exists when it is called, so it can run between additions. Every method first
 * checks identity against INVALID_BUILDER; for that builder it stops early, and toString returns
 * an empty string.
 */
package app.http2

import app.tasks.Preconditions
import app.url.urlEncode
import java.net.IDN
import java.util.StringTokenizer
import java.util.regex.Pattern

/**
 * URL 문자열을 생성한다.
 *
 * [encodedPath], [encodedQueryParameters]의 구성요소는 URL 인코딩 가능한 ASCII 문자열이어야 한다.
 * [addPathSegments], [addQueryParameter]를 호출하는 경우 [encodedPath], [encodedQueryParameters]의
 * 구성요소 역시 ASCII로 변환한 후에 사용한다.
 *
 * @param scheme scheme (ex: https)
 * @param host host.
 * @param port colon 이후의 port. null인 경우 생략된다.
 * @param encodedPath port 이후의 path (ex: /sub-directory)
 * @param encodedQueryParameters "?" 이후로 오는 query parameters (ex: title=foobar&author=hello-world)
 */
class HttpUrlBuilder(
    val scheme: String?,
    val host: String?,
    val port: Int?,
    var encodedPath: String?,
    encodedQueryParameters: LinkedHashMap<String, String>?,
) {
    /**
     * Holds the caller's map itself, not a copy, so parameters added here are visible to the
     * caller; LinkedHashMap keeps insertion order in the rendered query.
     */
    val encodedQueryParameters: MutableMap<String, String>? = encodedQueryParameters

    /** path segment를 추가한다. */
    fun addPathSegments(vararg encodedSegments: String) {
        if (this === INVALID_BUILDER) {
            io.sentry.config.a_2.m("e", "Invalid HttpUrlBuilder.")
            return
        }

        // A null or blank path starts as "/", so there is always a last character to inspect
        // before the first segment.
        val oldPath = encodedPath?.takeIf { it.isNotBlank() } ?: "/"
        val joinedPath = StringBuilder(oldPath)

        for (segment in encodedSegments) {
            if (segment.isBlank()) continue
            val endChar = joinedPath[joinedPath.length - 1]
            val startChar = segment[0]

            // Ensures a single slash at each boundary. Example: from a null path, the segments
            // "a", "/b/" and "c" give "/a", then "/a/b/", then "/a/b/c".
            if ('/' == endChar && '/' == startChar) {
                val given = segment.substring(1)
                joinedPath.append(given)
            } else if ('/' == endChar || '/' == startChar) {
                joinedPath.append(segment)
            } else {
                joinedPath.append('/').append(segment)
            }
        }

        // Drops one trailing slash, so a call with no non-blank segments on an empty path sets
        // encodedPath to "" rather than "/".
        if (joinedPath.isNotEmpty() && joinedPath[joinedPath.length - 1] == '/') {
            joinedPath.deleteCharAt(joinedPath.length - 1)
        }
        encodedPath = joinedPath.toString()
    }

    /** query paramter를 추가한다. */
    fun addQueryParameter(
        encodedValue: Any?,
        encodedName: String,
    ) {
        if (this === INVALID_BUILDER) {
            io.sentry.config.a_2.m("e", "Invalid HttpUrlBuilder.")
            return
        }

        Preconditions.checkNotNull(encodedQueryParameters)
        val encodedQueryParameters = encodedQueryParameters!!
        // A null or blank value is skipped, so any earlier value under that name stays. A repeated
        // name overwrites its value but keeps its first position.
        val value = encodedValue?.toString()?.takeIf { it.isNotBlank() }
        if (value != null) {
            encodedQueryParameters[encodedName] = value
        }
    }

    /** URL 문자열을 만들어 반환한다. */
    override fun toString(): String {
        if (this === INVALID_BUILDER) {
            io.sentry.config.a_2.m("e", "Invalid HttpUrlBuilder.")
            return ""
        }

        val host = IDN.toASCII(host)
        val hostAndPortAndPath = StringBuilder(String.format("%s://%s", scheme, host))
        if (port != null) hostAndPortAndPath.append(":$port")

        var path = ""
        if (!encodedPath.isNullOrBlank()) {
            val pathBuilder = StringBuilder()
            // With returnDelims true, each "/" comes back as its own token and is copied verbatim,
            // so only the text between slashes goes through urlEncode.
            val tokens = StringTokenizer(encodedPath!!, "/", true)
            while (tokens.hasMoreElements()) {
                val token = tokens.nextToken()
                if ("/" == token) {
                    pathBuilder.append(token)
                    continue
                } else if (token.isBlank()) continue
                val encoded = token.urlEncode()
                pathBuilder.append(encoded)
            }
            path = pathBuilder.toString()
        }
        hostAndPortAndPath.append(path)

        val queryBuilder = StringBuilder()
        if (encodedQueryParameters != null) {
            for (entry in encodedQueryParameters.entries) {
                val key = entry.key
                // A blank value renders as the key alone with no "=", e.g. {a=1, b=""} takes the
                // shape a=1&b.
                val value = entry.value.takeIf { it.isNotBlank() }
                queryBuilder.append(key.urlEncode())
                if (value != null) {
                    queryBuilder.append('=')
                    queryBuilder.append(value.urlEncode())
                }
                queryBuilder.append('&')
            }
            // Removes the final "&"; an empty map leaves the builder empty, and then no "?" is
            // appended.
            if (queryBuilder.isNotEmpty()) queryBuilder.deleteCharAt(queryBuilder.length - 1)
        }
        val query = queryBuilder.toString().takeIf { it.isNotEmpty() }
        if (query != null) {
            hostAndPortAndPath.append("?$query")
        }
        return hostAndPortAndPath.toString()
    }

    /**
     * In URL_PATTERN, group 2 is the scheme, 4 the authority, 5 the path and 7 the query; in
     * AUTHORITY_PATTERN, group 1 is the host and 3 the port digits. INVALID_BUILDER, whose fields
     * are all null, is recognised only by identity.
     */
    companion object {
        /** URL을 scheme, authority, path, query로 나누는 regex */
        val URL_PATTERN = Pattern.compile("^(([^:/?#]+):)?(//([^/?#]*))?([^?#]*)(\\?([^#]*))?")

        /** authority를 host와 port로 나누는 regex */
        val AUTHORITY_PATTERN = Pattern.compile("([^:]*)(:(\\d+))?")

        /** 유효하지 않은 URL 빌더 */
        val INVALID_BUILDER = HttpUrlBuilder(null, null, null, null, null)
    }
}
