/*
 * Renders a vertical list of image banners from an ImageBannerComponent, with one inflated item
 * view per banner. Each banner loads its image with rounded corners. A click navigates and tracks
 * a click event, and a scroll listener tracks a show event. renderView is the single entry point:
 * it injects the loader and navigator, removes the views and scroll listeners of any earlier
 * render, then builds the new ones. The scrollListeners list carries state across renders, so a
 * re-render can unregister what the last one registered.
 */
package com.zenvitec.booster.internal.feature.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.zenvitec.booster.databinding.BstImageBannerItemBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignComponent
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.isViewFullyVisible
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class ImageBanners @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attributeSet, defStyleAttr), ComponentView {

    /**
     * Set by the injection in renderView, so it must not be read before the first render.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Holds every show listener registered by the latest render; renderView unregisters and clears
     * them before adding new ones, so repeated renders do not pile up listeners.
     */
    private val scrollListeners: MutableList<ViewTreeObserver.OnScrollChangedListener> = mutableListOf()

    init {
        setPadding(0, 0, 0, 16.toPxInt(context))
    }

    override fun renderView(
        component: CampaignComponent,
        layoutParams: ViewGroup.LayoutParams?,
        brandColorTheme: BrandColorTheme,
        actionListener: ComponentView.ActionListener?,
    ) {
        // Any other component type fails fast with an exception before any view state is changed.
        if (component !is ImageBannerComponent) {
            throw Exception("ImageBanners needs ImageBannerComponent")
        }
        BuzzBooster.buzzBoosterComponent.inject(this)
        removeAllViews()
        scrollListeners.forEach { onScrollChangedListener ->
            viewTreeObserver.removeOnScrollChangedListener(onScrollChangedListener)
        }
        scrollListeners.clear()
        orientation = VERTICAL

        // With no items the view hides itself; by this point the earlier views and listeners are
        // already gone.
        if (component.items.isEmpty()) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        component.items.forEach { banner ->
            val bannerView = BstImageBannerItemBinding.inflate(LayoutInflater.from(context), this, false)
            imageLoader.loadImageWithRoundCorner(bannerView.root, banner.imageUrl, 12.toPxInt(context))
            (bannerView.root.layoutParams as LayoutParams).bottomMargin = 8.toPxInt(context)

            bannerView.root.setOnClickListener {
                activityNavigator.navigate(context, { key -> banner.destinationMap[key] })
                // The index is the banner's position in the component's item list, found by
                // equality with the banner.
                UserEventTracker.track(
                    UserEventType.BANNER_ITEM_CLICK,
                    mapOf(
                        UserEventValueKey.INDEX to component.items.indexOf(banner),
                        UserEventValueKey.TARGET to activityNavigator.getTarget { key -> banner.destinationMap[key] },
                    ),
                )
            }

            // Reports the banner as shown once it is fully visible, then stops listening.
            val listener = object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    if (bannerView.root.isViewFullyVisible()) {
                        UserEventTracker.track(
                            UserEventType.BANNER_ITEM_SHOW,
                            mapOf(
                                UserEventValueKey.INDEX to component.items.indexOf(banner),
                                UserEventValueKey.TARGET to activityNavigator.getTarget { key -> banner.destinationMap[key] },
                            ),
                        )
                        bannerView.root.viewTreeObserver.removeOnScrollChangedListener(this)
                    }
                }
            }
            scrollListeners.add(listener)
            bannerView.root.viewTreeObserver.addOnScrollChangedListener(listener)
            addView(bannerView.root)
        }
    }
}
