/*
 * Parses a connection string with Uri and splits it into the key, host and project id of a
 * SentryConfig, throwing InvalidParameterException if any of the three comes back null.
 */
package com.zenvitec.booster.internal.library.sentrylight.dto.mapper

import android.net.Uri

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig

import java.security.InvalidParameterException

internal class SentryConfigMapper {
    @Throws(InvalidParameterException::class)
    fun of(dsn: String): SentryConfig {
        val uri = Uri.parse(dsn)

        // The key is the authority with "@" plus the host removed, so an authority of k@h gives k.
        val secretKey = uri.authority?.replace("@${uri.host}", "")
            ?: throw InvalidParameterException("DSN is not invalid")
        // Drops everything up to and including the first slash, so a path of /42 gives 42.
        val projectId = uri.path?.let { path -> path.substring(path.indexOf("/") + 1) }
            ?: throw InvalidParameterException("DSN is not invalid")
        val host = uri.host ?: throw InvalidParameterException("DSN is not invalid")

        return SentryConfig(secretKey, host, projectId)
    }
}
