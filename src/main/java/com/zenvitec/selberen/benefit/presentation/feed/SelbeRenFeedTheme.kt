/*
 * Holds the feed's resource ids for its navigation title and its error views, all fixed at
 * construction. init passes the given global theme to ZenvitecTheme's apply. The companion's
 * default builds a fresh instance from SelbeRenTheme.globalTheme on each read, so a later change
 * to the global theme shows in later defaults but not in themes already made.
 */
package com.zenvitec.selberen.benefit.presentation.feed

import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme
import com.zenvitec.selberen.benefit.presentation.theme.ZenvitecTheme

/** The feed's look; starts from the SDK's global theme. */
open class SelbeRenFeedTheme(zenvitecTheme: ZenvitecTheme<*>) : ZenvitecTheme<SelbeRenFeedTheme>() {
    /** The string resource of the feed's navigation bar title. */
    val navigationBarTitle: Int = R.string.zenvitec_feed_navigation_bar_title

    /** The images and texts (resource ids) of the feed's error views. */
    val noFillErrorImage: Int = R.drawable.zenvitec_feed_error_default_image
    /**
     * The no-fill texts come in three steps (1st, 2nd, 3rd) plus a final step that differs between
     * the all filter and the other filters.
     */
    val noFillErrorTitle: Int = R.string.zenvitec_feed_error_view_default_title
    val noFillErrorDescription1st: Int = R.string.zenvitec_feed_error_view_default_description_first
    val noFillErrorButton1st: Int = R.string.zenvitec_feed_error_view_default_button_first
    val noFillErrorDescription2nd: Int = R.string.zenvitec_feed_error_view_default_description_second
    val noFillErrorButton2nd: Int = R.string.zenvitec_feed_error_view_default_button_second
    val noFillErrorDescription3rd: Int = R.string.zenvitec_feed_error_view_default_description_third
    val noFillErrorButton3rd: Int = R.string.zenvitec_feed_error_view_default_button_third
    val noFillErrorDescriptionFinalAllFilter: Int = R.string.zenvitec_feed_error_view_default_description_fourth
    val noFillErrorButtonFinalAllFilter: Int = R.string.zenvitec_feed_error_view_default_button_fourth
    /**
     * The final step for filters other than all reuses the third step's description and button
     * resources.
     */
    val noFillErrorDescriptionFinalOtherFilters: Int = R.string.zenvitec_feed_error_view_default_description_third
    val noFillErrorButtonFinalOtherFilters: Int = R.string.zenvitec_feed_error_view_default_button_third
    /**
     * Every error image except the privacy one uses the same default drawable.
     */
    val networkErrorImage: Int = R.drawable.zenvitec_feed_error_default_image
    val serverErrorImage: Int = R.drawable.zenvitec_feed_error_default_image
    val serverErrorTitle: Int = R.string.zenvitec_feed_error_view_server_title
    val serverErrorDescription: Int = R.string.zenvitec_feed_error_view_server_description
    val unknownErrorImage: Int = R.drawable.zenvitec_feed_error_default_image
    val agePolicyErrorImage: Int = R.drawable.zenvitec_feed_error_default_image
    val privacyPolicyErrorImage: Int = R.drawable.zenvitec_feed_error_privacy_image
    val userProfileErrorImage: Int = R.drawable.zenvitec_feed_error_default_image
    val userProfileErrorTitle: Int = R.string.zenvitec_feed_error_view_user_profile_title
    val userProfileErrorDescription: Int = R.string.zenvitec_feed_error_view_user_profile_description

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the resource
        // fields above are already set when apply runs.
        apply(zenvitecTheme)
    }

    companion object {
        /** A new theme from the current global theme on every read. */
        @JvmStatic
        val default: SelbeRenFeedTheme
            get() = SelbeRenFeedTheme(SelbeRenTheme.globalTheme)
    }
}
