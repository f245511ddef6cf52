/*
 * Plain data holder for a message with a numeric id, a title and a description.
 */
package com.zenvitec.booster.internal.feature.notification.domain

data class Message(
    val id: Int,
    val title: String,
    val description: String,
)
