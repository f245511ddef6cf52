/*
 * Inflates and fills the list's native-ad item, switching between a shopping-product price layout
 * and a plain layout. onCreateView must run first because it sets the lateinit binding that
 * nativeAdView, onBindView and the price helpers read; reaching them earlier throws. onBindView
 * wires the views into a NativeAdViewBinder and binds the ad. It keeps both the ad and the binder
 * so that onDestroyView can unbind and drop them.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.models.Product
import com.zenvitec.selberen.benefit.presentation.feed.R
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemAdBinding
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAd
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdView
import com.zenvitec.selberen.benefit.presentation.nativead.NativeAdViewBinder
import java.util.Locale
import kotlin.math.roundToInt

class DefaultBenefitHubAdViewAdapter : BenefitHubAdViewAdapter {
    private lateinit var binding: ZenvitecFeedFragmentBenefitHubItemAdBinding

    /**
     * Set by onBindView and cleared by onDestroyView, so the last bound ad and its binder are
     * released together.
     */
    private var nativeAd: NativeAd? = null
    private var nativeAdViewBinder: NativeAdViewBinder? = null

    override val nativeAdView: NativeAdView
        get() = binding.nativeAdView

    override fun onCreateView(context: Context, parent: ViewGroup): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ZenvitecFeedFragmentBenefitHubItemAdBinding.inflate(inflater, parent, false)

        return binding.root
    }

    override fun onBindView(nativeAd: NativeAd) {
        // Title, description, icon, CTA, media and the clickable area are all handed to the
        // binder; the price views are filled directly by updatePriceViews instead.
        val builder = NativeAdViewBinder.Builder(binding.rootView, binding.adMediaView)
            .addClickableView(binding.clickableArea)
            .ctaView(binding.ctaViewFrame.ctaView)
            .iconImageView(binding.adIconImage)
            .titleTextView(binding.adTitleText)
            .descriptionTextView(binding.adDescriptionText)

        // Ads without a shopping product show excpsLayout. Ads with one show cpsLayout and get
        // their price texts filled.
        if (nativeAd.shoppingProduct == null) {
            binding.excpsLayout.visibility = View.VISIBLE
            binding.cpsLayout.visibility = View.GONE
        } else {
            binding.excpsLayout.visibility = View.GONE
            binding.cpsLayout.visibility = View.VISIBLE
            updatePriceViews(nativeAd.shoppingProduct!!)
        }

        val binder = builder.build()
        binder.bind(nativeAd)

        this.nativeAd = nativeAd
        nativeAdViewBinder = binder
    }

    override fun onDestroyView() {
        // Before any bind the binder is null, so this only clears the fields.
        nativeAdViewBinder?.unbind()
        nativeAd = null
        nativeAdViewBinder = null
    }

    private fun updatePriceViews(product: Product) {
        // A null discountedPrice falls through to the run block, which shows the full price with
        // no original price and no percentage.
        product.discountedPrice?.let { discountedPrice ->
            binding.originalPriceText.paintFlags =
                binding.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // The strike-through flag is added whenever a discounted price exists; in the
            // no-discount branch the original price text is emptied, so nothing struck through
            // shows.
            val discountPercentage = when {
                // For example, price 10000.0 and discountedPrice 7500.0 give 2500 / 10000 * 100 =
                // 25, shown as "25%". A discounted price equal to or above the price yields 0 and
                // takes the full-price branch.
                product.price > discountedPrice -> ((product.price - discountedPrice) / product.price * 100).roundToInt()
                else -> 0
            }
            if (discountPercentage > 0) {
                // toLong drops any fraction, so 7500.9 displays as 7500.
                binding.priceText.text = formatPrice(discountedPrice.toLong())
                binding.originalPriceText.text = formatPrice(product.price.toLong())
                binding.discountPercentageText.text =
                    String.format(Locale.ROOT, "%d%%", discountPercentage)
                binding.discountPercentageText.visibility = View.VISIBLE
            } else {
                binding.priceText.text = formatPrice(product.price.toLong())
                binding.originalPriceText.text = ""
                binding.discountPercentageText.visibility = View.GONE
            }
        } ?: run {
            binding.priceText.text = formatPrice(product.price.toLong())
            binding.originalPriceText.text = ""
            binding.discountPercentageText.visibility = View.GONE
        }
    }

    private fun formatPrice(price: Long): String {
        // The price-unit string resource serves as the format pattern. It is read through the
        // SelbeRenBenefitBase singleton's application context and applied with the device's
        // default locale.
        return String.format(
            Locale.getDefault(),
            SelbeRenBenefitBase.getInstance().core.applicationContext.getString(
                R.string.zenvitec_feed_cps_price_unit
            ),
            price
        )
    }
}
