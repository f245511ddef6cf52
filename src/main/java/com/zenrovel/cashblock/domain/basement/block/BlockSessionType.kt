package com.zenrovel.cashblock.domain.basement.block

/** The cash-block products a session is opened for (one remote-config bucket and connector each). */
enum class BlockSessionType {
    ROULETTE,
    OFFERWALL,
    CASH_BOX,
    FEED_CONTENT,
    REWARD_CONTENT,
    ADCASH,
    LINE_NEWS,
}
