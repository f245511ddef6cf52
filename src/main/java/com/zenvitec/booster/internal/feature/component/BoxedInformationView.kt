/*
 * Renders a boxed-information campaign component as a constraint layout. The layout inflates its
 * binding into itself when it is built. renderView then checks the component type, applies the
 * layout params and injects the image loader. After that it fills in the two texts, the brand
 * colour, the image and the optional denominator. The image loader is set only by the injection
 * inside renderView, so renderView must run before anything else uses it.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.databinding.BstBoxedInformationViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BoxedInformationComponent
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class BoxedInformationView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attributeSet, defStyleAttr), ComponentView {
    /**
     * Set by the inject call in renderView; as a lateinit property, reading it before that call
     * throws.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Attaching to this view at construction makes the inflated children direct children of this
     * layout.
     */
    private val binding = BstBoxedInformationViewBinding.inflate(inflater, this, true)

    override fun renderView(component: CampaignComponent, layoutParams: ViewGroup.LayoutParams?, brandColorTheme: BrandColorTheme, actionListener: ComponentView.ActionListener?) {
        // Any other component type is rejected with an exception instead of being drawn.
        if (component !is BoxedInformationComponent) {
            throw Exception("BoxedInformation needs BoxedInformationComponent")
        }
        this.layoutParams = layoutParams

        BuzzBooster.buzzBoosterComponent.inject(this)

        binding.infoGuideTextView.text = component.leftText
        binding.infoTextView.text = component.rightText
        binding.infoTextView.setTextColor(brandColorTheme.getPrimaryColor(context))
        imageLoader.loadImage(binding.infoImageView, component.imageUrl)

        // With denominator "10" the view shows " / 10" after the right text; with null it is GONE
        // and takes no space.
        if (component.rightDenominatorText != null) {
            binding.infoDenominatorTextView.visibility = VISIBLE
            binding.infoDenominatorTextView.text = " / ${component.rightDenominatorText}"
        } else {
            binding.infoDenominatorTextView.visibility = GONE
        }
    }
}
