package com.zenrovel.cashblock.domain.model.feed.entity

/** A feed item's participation answer: the message to show and the page to land on. */
data class FeedParticipateData(val description: String = "", val landingUrl: String = "")
