package com.zenvitec.booster.internal.library.sentrylight.dto

/** The parts of a DSN: the key before "@", the host, and the project id of the path. */
data class SentryConfig(val sentryKey: String, val host: String, val projectId: String)
