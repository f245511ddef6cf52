package com.zenvitec.booster.internal.library.sentrylight.dto

/** The store endpoint's answer: the id the event was stored under. */
data class SentryStoreResponse(val id: String?)
