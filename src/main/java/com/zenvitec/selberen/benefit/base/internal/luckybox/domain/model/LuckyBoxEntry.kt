package com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model

/** The event zone's lucky box button: its icon and title, and whether today's box is opened. */
data class LuckyBoxEntry(
    val isParticipatedToday: Boolean,
    val enterIconUrl: String,
    val enterTitle: String,
    val isAlertBadge: Boolean,
)

/** Today's flag as the event-zone click (feed.benefithub.LuckyBoxEntryClickAction) reads it. */
fun LuckyBoxEntry.isParticipatedToday(): Boolean = isParticipatedToday
