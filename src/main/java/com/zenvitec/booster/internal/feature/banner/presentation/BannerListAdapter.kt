/*
 * Supplies banner cards to a RecyclerView, binding each banner's texts, background colour and
 * image into a card sized from the screen width, and passing taps to a listener. With two or more
 * banners the reported count is Int.MAX_VALUE and positions wrap with modulo, so scrolling cycles
 * through the list. The parent's right margin is captured when a holder is created and is later
 * added to the card's own margin in bind to get the content width. Taps go through
 * performItemClick, which maps the position back into the list and disables the row briefly.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstBannerItemBinding
import com.zenvitec.booster.internal.feature.banner.domain.model.Banner
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import java.lang.ref.WeakReference

internal class BannerListAdapter(private val imageLoader: ImageLoader) : RecyclerView.Adapter<BannerListAdapter.BannerViewHolder>() {
    /**
     * Set in onCreateViewHolder and read in bind; stays 0 when the parent has no margin layout
     * params.
     */
    private var itemRightMargin: Int = 0
    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected, taps
     * reach no one.
     */
    private var clickListener: WeakReference<BannerClickListener> = WeakReference(null)

    /**
     * Assigning a new list triggers no refresh by itself.
     */
    var list: List<Banner> = emptyList()

    fun setBannerClickListener(bannerClickListener: BannerClickListener) {
        clickListener = WeakReference(bannerClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Overwritten on every holder creation with the parent's current right margin.
        itemRightMargin = (parent.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        val binding = BstBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Guards the modulo below against division by zero.
        if (list.isEmpty()) return
        // With 3 banners, position 7 maps to index 7 % 3 = 1.
        holder.bind(list[position % list.size])
    }

    // With more than one banner the count is effectively endless so the banners loop.
    override fun getItemCount(): Int {
        // Zero or one banner returns the real count, so a single banner is not repeated.
        return if (list.size > 1) Int.MAX_VALUE else list.size
    }

    inner class BannerViewHolder(private val binding: BstBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { view: View ->
                performItemClick(view)
            }
        }

        fun performItemClick(view: View) {
            val position = this.adapterPosition
            // NO_POSITION appears while a layout is pending or after the item was removed.
            if (position == RecyclerView.NO_POSITION || list.isEmpty()) return
            // Disabled before the listener runs, so a second tap in the next 500 ms is ignored.
            binding.root.isClickable = false
            val banner = list[position % list.size]
            // Nothing happens if the listener was never set or has been collected.
            clickListener.get()?.onClick(banner.campaignId, banner.deeplink, banner.destination)
            // Clicks are re-enabled after a short delay to ignore repeated taps.
            binding.root.postDelayed({
                restoreClickable()
            }, 500)
        }

        private fun restoreClickable() {
            binding.root.isClickable = true
        }

        fun bind(item: Banner) {
            // Margin for one side; it is doubled below for both sides. For example, a parent
            // margin of 16 plus a card margin of 8 gives 24, and a 1080 px wide screen then gives
            // a content width of 1032.
            val itemMargin =
                itemRightMargin + ((binding.bannerCardView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0)

            val bannerLabelText = binding.bannerLabelText
            bannerLabelText.text = item.subText
            val bannerTitleFirstText = binding.bannerTitleFirstText
            bannerTitleFirstText.text = item.titleFirstText
            val bannerTitleSecondText = binding.bannerTitleSecondText
            bannerTitleSecondText.text = item.titleSecondText

            val cardView = binding.bannerCardView
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            cardView.setCardBackgroundColor(Color.parseColor(item.backgroundColor))
            val displayMetrics = itemView.resources.displayMetrics
            val bannerWidth = displayMetrics.widthPixels
            val contentWidth = bannerWidth - itemMargin * 2
            cardView.layoutParams = cardView.layoutParams.apply {
                // With a content width of 1032, this gives 1032 × 0.47761193 ≈ 492.9, truncated to
                // 492.
                height = (contentWidth * CARD_HEIGHT_RATIO).toInt()
            }
            val imageView = binding.imageView
            // The image is square, with a side of 1032 × 0.38208956 ≈ 394 in the same example.
            imageView.layoutParams = imageView.layoutParams.apply {
                height = (contentWidth * IMAGE_HEIGHT_RATIO).toInt()
                width = (contentWidth * IMAGE_HEIGHT_RATIO).toInt()
            }
            imageLoader.loadImageToFit(imageView, item.imageUrl)
        }
    }

    /**
     * Receives the campaign id, deeplink and destination of the tapped banner.
     */
    internal interface BannerClickListener {
        fun onClick(campaignId: String, deeplink: String, destination: String)
    }

    companion object {
        /** The banner row's click, as the shared click listener calls it. */
        @JvmStatic fun c(holder: BannerViewHolder, adapter: BannerListAdapter, view: View) = holder.performItemClick(view)
        /**
         * Both ratios are multiplied by the content width, not the full screen width.
         */
        private const val CARD_HEIGHT_RATIO = 0.47761193f
        private const val IMAGE_HEIGHT_RATIO = 0.38208956f
    }
}
