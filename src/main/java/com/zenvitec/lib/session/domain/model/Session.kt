package com.zenvitec.lib.session.domain.model

/** A signed-in user's session with the reward server, and the id it gave the user's device. */
data class Session(val sessionKey: String, val deviceId: Int = 0)
