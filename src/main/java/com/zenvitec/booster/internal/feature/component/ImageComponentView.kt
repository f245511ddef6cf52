/*
 * Shows a single ImageComponent as an image view. renderView checks the component type, applies
 * the given layout params and injects the image loader. It then loads the URL with the loader call
 * that matches the component's SizeStyle.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class ImageComponentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attributeSet, defStyleAttr), ComponentView {

    /**
     * Only set by the injection inside renderView, so nothing may use it before the first render.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        if (component !is ImageComponent) {
            throw Exception("ImageComponentView needs ImageComponent")
        }
        this.layoutParams = layoutParams
        BuzzBooster.buzzBoosterComponent.inject(this)

        // Fit and None are the only SizeStyle values, so exactly one of these branches runs on
        // each render.
        if (component.style == ImageComponent.SizeStyle.Fit) {
            imageLoader.loadImageToFit(this, component.url)
        } else if (component.style == ImageComponent.SizeStyle.None) {
            imageLoader.loadImageIntoAmbiguousSizeImage(this, component.url)
        }
    }
}
