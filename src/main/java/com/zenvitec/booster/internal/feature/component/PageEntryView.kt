/*
 * Shows a page entry as a label, a title and an icon, and opens the entry's destination on click.
 * The binding is inflated and attached once, at construction. Each renderView call only refreshes
 * the texts, label visibility, icon and click listener from the given PageEntryViewComponent.
 * openEntry hands the navigator a key lookup that answers from the component's fields.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.databinding.BstPageEntryViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.PageEntryViewComponent
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class PageEntryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr), ComponentView {

    private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflated with attachToRoot true in the property initializer, so the child views exist before
     * any render.
     */
    private val binding = BstPageEntryViewBinding.inflate(layoutInflater, this, true)

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // A mismatched component type throws before any view state changes.
        if (component !is PageEntryViewComponent) {
            throw Exception("PageEntryView needs PageEntryViewComponent")
        }
        this.layoutParams = layoutParams
        // Injection runs on every render, after the layout params are applied; the injected fields
        // stay unset until the first render.
        BuzzBooster.buzzBoosterComponent.inject(this)

        binding.campaignLabelTextView.text = component.label
        // The label is hidden when empty and shown again when a later render has a label.
        if (component.label.isEmpty()) {
            binding.campaignLabelTextView.visibility = GONE
        } else {
            binding.campaignLabelTextView.visibility = VISIBLE
        }
        binding.campaignNameTextView.text = component.title
        val iconImageView = binding.iconImageView
        imageLoader.loadImage(iconImageView, component.iconUrl)

        // Each render replaces the listener, so a click always opens the component from the latest
        // render.
        binding.root.setOnClickListener { openEntry(component) }
    }

    fun openEntry(component: PageEntryViewComponent) {
        run {
            // The navigator pulls values by key: "destination", "campaignId" and "deeplink" map to
            // the component's fields, and every other key yields null.
            activityNavigator.navigate(context, { key ->
                when (key) {
                    "destination" -> {
                        component.destination
                    }
                    "campaignId" -> {
                        component.campaignId
                    }
                    "deeplink" -> {
                        component.deepLink
                    }
                    else -> {
                        null
                    }
                }
            })
        }
    }

    /**
     * The cast below throws ClassCastException when the component is not a PageEntryViewComponent.
     */
    companion object {
        /** The entry's click, as the shared click listener calls it. */
        @JvmStatic fun c(view: PageEntryView, component: CampaignComponent, v: View) = view.openEntry(component as PageEntryViewComponent)
    }
}
