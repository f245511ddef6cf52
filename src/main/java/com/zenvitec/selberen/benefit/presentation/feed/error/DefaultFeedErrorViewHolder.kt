/*
 * Default error screen for the feed. getErrorView inflates a layout with an image, a title and a
 * description and fills them with default resources. updateErrorView then swaps only the title and
 * description text for the given error type, leaving the image alone. getErrorView must run first,
 * because it assigns the lateinit view and context fields that updateErrorView reads. The open
 * getters let a subclass replace the defaults used in both places.
 */
package com.zenvitec.selberen.benefit.presentation.feed.error

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.selberen.benefit.core.ad.AdError.AdErrorType
import com.zenvitec.selberen.benefit.presentation.feed.R

open class DefaultFeedErrorViewHolder : FeedErrorViewHolder() {

    /**
     * Assigned only in getErrorView; reading any of these lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: View
    lateinit var context: Context

    lateinit var imageView: ImageView
    lateinit var titleView: TextView
    lateinit var descriptionView: TextView

    /**
     * Used when the view is built and again as the fallback text in updateErrorView, so an
     * override changes both.
     */
    open fun getDefaultErrorDescriptionText(context: Context): String {
        return context.getString(R.string.zenvitec_feed_error_view_description)
    }

    open fun getDefaultErrorTitleText(context: Context): String {
        return context.getString(R.string.zenvitec_feed_error_view_title)
    }

    open fun getDefaultErrorImageResourceId(): Int {
        return R.drawable.zenvitec_feed_ic_feed_empty_image
    }

    /**
     * Uses the stored context, so it is only usable after getErrorView.
     */
    private fun getStringResource(resourceId: Int): String = context.getString(resourceId)

    override fun getErrorView(activity: Activity): View {
        context = activity
        // Inflated with no parent, so the root's layout_ attributes only take effect once the
        // caller adds the view to a container.
        view = activity.layoutInflater.inflate(R.layout.zenvitec_feed_view_feed_error, null, false)
        // Throws NullPointerException if the layout lacks any of these ids.
        imageView = view.findViewById<ImageView>(R.id.feedErrorImageView)!!
        titleView = view.findViewById<TextView>(R.id.feedErrorTitle)!!
        descriptionView = view.findViewById<TextView>(R.id.feedErrorDescription)!!

        imageView.setImageResource(getDefaultErrorImageResourceId())
        titleView.text = getDefaultErrorTitleText(activity)
        descriptionView.text = getDefaultErrorDescriptionText(activity)

        return view
    }

    /**
     * Only the single-argument overload is overridden; the (AdErrorType?, retryCount) overload
     * stays the base class no-op.
     */
    override fun updateErrorView(adErrorType: AdErrorType) {
        when (adErrorType) {
            // Keeps the default title and swaps in a privacy-specific description.
            AdErrorType.PRIVACY_POLICY_NOT_ALLOWED -> {
                titleView.text = getDefaultErrorTitleText(context)
                descriptionView.text = getStringResource(R.string.zenvitec_feed_error_privacy_policy_description)
            }
            // Server errors and timeouts share one title and description pair.
            AdErrorType.SERVER_ERROR, AdErrorType.CONNECTION_TIMEOUT -> {
                titleView.text = getStringResource(R.string.zenvitec_feed_error_server_title)
                descriptionView.text = getStringResource(R.string.zenvitec_feed_error_server_description)
            }
            AdErrorType.GOOGLE_AGE_POLICY -> {
                titleView.text = getDefaultErrorTitleText(context)
                descriptionView.text = getStringResource(R.string.zenvitec_feed_error_google_age_policy_description)
            }
            // Same result as the else branch: it resets both texts to the defaults.
            AdErrorType.EMPTY_RESPONSE -> {
                titleView.text = getDefaultErrorTitleText(context)
                descriptionView.text = getDefaultErrorDescriptionText(context)
            }
            else -> {
                titleView.text = getDefaultErrorTitleText(context)
                descriptionView.text = getDefaultErrorDescriptionText(context)
            }
        }
    }
}
