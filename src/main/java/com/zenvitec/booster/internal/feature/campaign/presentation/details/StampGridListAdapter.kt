/*
 * Shows stamp missions as a RecyclerView grid, where each cell has a name label and an icon loaded
 * through the given ImageLoader. The caller passes the icon size along with the list through the
 * two-argument submitList. The size is stored and read only when a new view holder is inflated, so
 * holders that already exist keep the size they were built with. DiffUtil matches missions by id
 * and redraws a cell only when the mission is not equal to its previous version.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.booster.databinding.BstStampItemBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

internal class StampGridListAdapter(
    private val imageLoader: ImageLoader,
) : ListAdapter<StampCampaignComponent.Mission, StampGridListAdapter.StampViewHolder>(diffUtil) {
    /**
     * Inner so that bind can reach the adapter's imageLoader.
     */
    inner class StampViewHolder(
        private val binding: BstStampItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mission: StampCampaignComponent.Mission) {
            binding.run {
                bottomTextView.text = mission.name
                imageLoader.loadImageIntoAmbiguousSizeImage(binding.centerIconImageView, mission.iconUrl)
            }
        }
    }

    /**
     * Icon edge in pixels; 50 is used until the two-argument submitList sets a value.
     */
    private var stampSize: Int = 50

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): StampViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = BstStampItemBinding.inflate(inflater, parent, false)
        // Makes the icon a square of stampSize on each side when the holder is created; rebinding
        // does not resize it.
        binding.centerIconImageView.updateLayoutParams {
            height = stampSize
            width = stampSize
        }

        return StampViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: StampViewHolder,
        position: Int,
    ) {
        val model = getItem(position)
        holder.bind(model)
    }

    fun submitList(
        missions: List<StampCampaignComponent.Mission>,
        stampSize: Int,
    ) {
        // Stored before the list is handed over, so holders created for this list use the new
        // size; the inherited one-argument submitList leaves stampSize unchanged.
        this.stampSize = stampSize
        super.submitList(missions)
    }

    companion object {
        private val diffUtil =
            object : DiffUtil.ItemCallback<StampCampaignComponent.Mission>() {
                override fun areItemsTheSame(
                    oldItem: StampCampaignComponent.Mission,
                    newItem: StampCampaignComponent.Mission,
                ): Boolean {
                    // Equal ids count as the same mission even if other fields changed;
                    // areContentsTheSame then decides whether it redraws.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: StampCampaignComponent.Mission,
                    newItem: StampCampaignComponent.Mission,
                ): Boolean {
                    // Uses equals, so any difference that equals detects triggers a rebind of that
                    // cell.
                    return oldItem == newItem
                }
            }
    }
}
