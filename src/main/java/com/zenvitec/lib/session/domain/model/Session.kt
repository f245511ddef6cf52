package com.zenvitec.lib.session.domain.model

/** A signed-in user's session with the reward server. */
data class Session(val sessionKey: String)
