package com.zenvitec.booster.external

/** A tracked user action: its event name (bb_...) and values. */
data class UserEvent(val name: String, val values: Map<String, Any>?)
