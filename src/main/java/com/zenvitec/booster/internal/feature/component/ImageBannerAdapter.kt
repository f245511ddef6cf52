/*
 * Feeds banner images to a RecyclerView and opens a banner's destination when it is tapped. With
 * more than one banner, the item count is Int.MAX_VALUE and each adapter position maps to
 * list[position % size], so scrolling seems endless. The click handler uses the same modulo, so it
 * resolves the same banner that was bound. The list is a plain var with no change notification
 * inside this adapter.
 */
package com.zenvitec.booster.internal.feature.component

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstImageBannerItemBinding
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class ImageBannerAdapter(private val imageLoader: ImageLoader, private val activityNavigator: ActivityNavigator) : RecyclerView.Adapter<ImageBannerAdapter.ImageBannerViewHolder>() {
    var list: List<ImageBannerComponent.ImageBanner> = emptyList()

    override fun onBindViewHolder(holder: ImageBannerViewHolder, position: Int) {
        // Guards the modulo below against division by zero.
        if (list.isEmpty()) {
            return
        }
        // Example: with 3 banners, position 7 binds list[1].
        holder.bind(list[position % list.size])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageBannerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = BstImageBannerItemBinding.inflate(layoutInflater, parent, false)
        return ImageBannerViewHolder(binding)
    }

    // More than one banner scrolls endlessly; positions wrap around the list.
    override fun getItemCount(): Int {
        return if (list.size > 1) Int.MAX_VALUE else list.size
    }

    inner class ImageBannerViewHolder(private val binding: BstImageBannerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { onItemClick() }
        }

        fun onItemClick() {
            run {
                // NO_POSITION means the holder has no current adapter position, so the click is
                // ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION || list.isEmpty()) {
                    return@run
                }
                val item = list[position % list.size]
                // The navigator reads destination values by key through this lambda; a key missing
                // from the map yields null.
                activityNavigator.navigate(
                    binding.root.context,
                    { key: String -> item.destinationMap[key] }
                )
            }
        }

        fun bind(item: ImageBannerComponent.ImageBanner) {
            // The item layout's root view is the image target.
            imageLoader.loadImageIntoAmbiguousSizeImage(binding.root, item.imageUrl)
        }
    }

    companion object {
        /** The banner's click, as the shared click listener calls it. */
        @JvmStatic fun b(adapter: ImageBannerAdapter, holder: ImageBannerViewHolder, view: View) = holder.onItemClick()
    }
}
