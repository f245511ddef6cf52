/*
 * Draws a ribbon banner from a RibbonBannerComponent and handles clicks on it. renderView picks
 * one of two color schemes by type, or hides the view for UNKNOWN, then sets the texts and
 * installs a click listener. The listener calls trackAndNavigate, which builds an
 * ActivityNavigator and logs a click event with the navigator's target, the position's location
 * and the index. It then navigates. Tracking and navigation read the component's link fields
 * through the same lookup function.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstRibbonBannerBinding
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.ui.toPxFloat

import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat as ColorResolver

internal class RibbonBannerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflates the layout into this view at construction, so the binding fields are ready before
     * renderView is first called.
     */
    private val binding = BstRibbonBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * homeBackgroundColor is a resolved color int: it is the banner background in BANNER_EMPHASIS
     * and the button fill in BUTTON_EMPHASIS. index is used only in the click event.
     */
    fun renderView(ribbonBannerComponent: RibbonBannerComponent, homeBackgroundColor: Int, index: Int) {
        when (ribbonBannerComponent.type) {
            RibbonBannerComponent.Type.BANNER_EMPHASIS -> {
                binding.title.setTextColor(ColorResolver.getColor(context, R.color.bst_text_overlay))
                with(binding.button) {
                    // A new drawable is built on each render, with a 16-unit corner radius
                    // converted to pixels by toPxFloat for this context.
                    background = GradientDrawable().apply {
                        cornerRadius = 16.toPxFloat(this@RibbonBannerView.context)
                        setColor(ColorResolver.getColor(this@RibbonBannerView.context, R.color.bst_background_baby_light))
                    }
                }
                // The button text takes the home color, so it matches the banner background set on
                // the next line.
                binding.button.setTextColor(homeBackgroundColor)
                binding.root.setBackgroundColor(homeBackgroundColor)
            }
            RibbonBannerComponent.Type.BUTTON_EMPHASIS -> {
                binding.title.setTextColor(ColorResolver.getColor(context, R.color.bst_text_subtle))
                with(binding.button) {
                    background = GradientDrawable().apply {
                        cornerRadius = 16.toPxFloat(this@RibbonBannerView.context)
                        setColor(homeBackgroundColor)
                    }
                }
                binding.button.setTextColor(ColorResolver.getColor(context, R.color.bst_text_overlay))
                binding.root.setBackgroundColor(ColorResolver.getColor(context, R.color.bst_background_subtle))
            }
            // The early return skips the texts and the listener, so a listener set by an earlier
            // render stays on the hidden view.
            RibbonBannerComponent.Type.UNKNOWN -> {
                binding.root.visibility = View.GONE
                return
            }
        }
        // Needed because a view reused after an UNKNOWN render would otherwise stay GONE.
        binding.root.visibility = View.VISIBLE
        binding.title.text = ribbonBannerComponent.title
        binding.button.text = ribbonBannerComponent.buttonText
        binding.root.setOnClickListener { view -> trackAndNavigate(this, ribbonBannerComponent, index, view) }
    }

    companion object {
        @JvmStatic fun trackAndNavigate(banner: RibbonBannerView, component: RibbonBannerComponent, index: Int, clickedView: View) {
            val context = banner.context
            val navigator = ActivityNavigator(context)
            // Supplies the navigator with the component's link fields by name
            val fieldResolver = { field: String? ->
                when (field) {
                    "deeplink" -> component.deeplink
                    "campaignId" -> component.campaignId
                    "destination" -> component.destination
                    else -> null
                }
            }

            // The event's target comes from the same resolver that navigate uses, and it is
            // tracked before navigation starts.
            UserEventTracker.track(
                UserEventType.RIBBON_BANNER_CLICK,
                mapOf(
                    UserEventValueKey.TARGET to navigator.getTarget(fieldResolver),
                    UserEventValueKey.LOCATION to component.position.location,
                    UserEventValueKey.INDEX to index
                )
            )

            navigator.navigate(context, fieldResolver)
        }
    }

}
