package com.zenvitec.booster.internal.feature.inappmessage.presentation

/** Told which in-app message was tapped, by the target it opens. */
internal interface InAppMessageClickListener {
    fun onClick(campaignId: String, deepLink: String, destination: String)
}
