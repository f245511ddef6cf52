/*
 * Shows campaign entry points as RecyclerView rows. Each row displays a label, a name and an icon,
 * and passes the item's campaignId, deeplink and destination to a bind listener on every bind and
 * to a click listener on every tap. Both listeners are held through weak references. The DiffUtil
 * callback treats two items as the same row only when all three of those ids match.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstItemCampaignBinding
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import java.lang.ref.WeakReference

internal class ListEntryPointAdapter(
    private val imageLoader: ImageLoader,
    onClickItem: OnClickItemListener,
    onBindItem: OnBindItemListener,
) : ListAdapter<ListEntryPoint, ListEntryPointAdapter.CampaignViewHolder>(diffUtil) {

    /**
     * While a listener is strongly held elsewhere, get() returns it; once it has been collected,
     * get() returns null and the matching callback is skipped without error.
     */
    private val clickListener = WeakReference(onClickItem)
    private val bindListener = WeakReference(onBindItem)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val binding = BstItemCampaignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CampaignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class CampaignViewHolder(private val binding: BstItemCampaignBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * These fields hold the ids of the item last bound to this holder. A recycled holder
         * therefore reports the item it currently shows when its click listener, set only once,
         * runs.
         */
        private var campaignId: String? = null
        private var deeplink: String? = null
        private var destination: String? = null

        init {
            // The click listener is registered once per holder, not on each bind. This works
            // because bind() overwrites the id fields that onItemClick() reads.
            binding.root.setOnClickListener { onItemClick() }
        }

        fun onItemClick() {
            run {
                // Null ids are passed on as empty strings, so the listener always gets three
                // non-null values.
                clickListener.get()?.onClickItem(campaignId ?: "", deeplink ?: "", destination ?: "")
            }
        }

        fun bind(listEntryPoint: ListEntryPoint) {
            this.campaignId = listEntryPoint.campaignId
            this.deeplink = listEntryPoint.deeplink
            this.destination = listEntryPoint.destination
            binding.campaignLabelTextView.text = listEntryPoint.label
            binding.campaignNameTextView.text = listEntryPoint.name
            imageLoader.loadImage(binding.iconImageView, listEntryPoint.iconUrl)
            // This fires on every bind, including when a row scrolls back into view, so the same
            // item can be reported many times.
            bindListener.get()?.onBindItem(campaignId ?: "", deeplink ?: "", destination ?: "")
        }
    }

    internal interface OnClickItemListener {
        fun onClickItem(campaignId: String, deeplink: String, destination: String)
    }

    internal interface OnBindItemListener {
        fun onBindItem(campaignId: String, deeplink: String, destination: String)
    }

    companion object {
        /** The row's click, as the shared click listener calls it. */
        @JvmStatic fun b(adapter: ListEntryPointAdapter, holder: CampaignViewHolder, view: View) = holder.onItemClick()

        private val diffUtil: DiffUtil.ItemCallback<ListEntryPoint> = object : DiffUtil.ItemCallback<ListEntryPoint>() {
            // If an item keeps its campaignId but gets a new deeplink, it counts as a different
            // row and is animated as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: ListEntryPoint, newItem: ListEntryPoint): Boolean {
                return oldItem.campaignId == newItem.campaignId && oldItem.deeplink == newItem.deeplink && oldItem.destination == newItem.destination
            }

            override fun areContentsTheSame(oldItem: ListEntryPoint, newItem: ListEntryPoint): Boolean {
                // Uses ListEntryPoint's equals; when this returns false for an item with the same
                // ids, only that row is rebound.
                return oldItem == newItem
            }
        }
    }
}
