/*
 * buildPageUrl takes the inquiry server url from ServerUrlSettings and appends unit, app, user, ad
 * id and package as query parameters, which Uri.Builder encodes.
 */
package com.zenvitec.selberen.benefit.presentation

import android.content.Context
import android.net.Uri
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.core.models.UserProfile

/** The inquiry page (ServerDomain.INQUIRY) of a unit for the signed-in user. */
object InquiryUrlBuilder {
    /** Null while no user is set. */
    @JvmStatic
    fun buildPageUrl(context: Context, unitId: String, appId: String, userProfile: UserProfile?): String? {
        // Returns null when the profile or its userId is null, so no url is built without a user.
        val userId = userProfile?.userId ?: return null
        // A missing adId still sends ifa, as an empty value.
        return Uri.parse(ServerUrlSettings[ServerDomain.INQUIRY].url).buildUpon()
            .appendQueryParameter("unit_id", unitId)
            .appendQueryParameter("app_id", appId)
            .appendQueryParameter("user_id", userId)
            .appendQueryParameter("ifa", userProfile.adId.orEmpty())
            .appendQueryParameter("package_name", context.packageName)
            .build().toString()
    }
}
