/*
 * Shows filter items as selectable text chips whose text and background colours follow the view's
 * selected state. Each holder gets two selected/unselected colour lists when it is created, chosen
 * by the global theme's usePrimaryColorInFilter flag. Binding only passes the item and the view
 * model to the holder, which sets the selected state. Lists are diffed by value equality, and
 * refresh rebinds rows without a new list.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.presentation.SelbeRenTheme
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubFilterItemBinding
import com.zenvitec.buzzresource.R

internal class BenefitHubFilterListAdapter(
    private val viewModel: BenefitHubFragmentViewModel
) : ListAdapter<BenefitHubFilterItem, BenefitHubFilterViewHolder>(
    FilterItemDiffUtil
) {
    override fun onBindViewHolder(holder: BenefitHubFilterViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, viewModel)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BenefitHubFilterViewHolder {
        val binding = ZenvitecFeedFragmentBenefitHubFilterItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The flag is read only when a holder is created, so recycled holders keep the colours
        // they were built with.
        val usePrimaryColorInFilter = SelbeRenTheme.globalTheme.usePrimaryColorInFilter
        binding.root.apply {
            val textColors = if (usePrimaryColorInFilter) {
                createTextColors(
                    context = parent.context,
                    selectedColor = R.color.zenvitec_benefit_hub_text_overlay,
                    defaultColor = R.color.zenvitec_benefit_hub_text_subtle
                )
            } else {
                createTextColors(
                    context = parent.context,
                    selectedColor = R.color.zenvitec_benefit_hub_filter_overlay,
                    defaultColor = R.color.zenvitec_benefit_hub_text_subtle
                )
            }
            setTextColor(textColors)

            // mutate() gives this view its own drawable state, so the tint does not spread to
            // other views sharing the background resource.
            background.mutate().let {
                background = it
                // SRC mode replaces the drawn colour with the tint colour instead of blending the
                // two.
                DrawableCompat.setTintMode(it, PorterDuff.Mode.SRC)
                // createTextColors is reused here as a general selected/unselected builder,
                // producing the background tint.
                val backgroundColor = if (usePrimaryColorInFilter) {
                    createTextColors(
                        context = parent.context,
                        selectedColor = R.color.zenvitec_benefit_hub_brand_primary,
                        defaultColor = R.color.zenvitec_benefit_hub_background_subtle
                    )
                } else {
                    createTextColors(
                        context = parent.context,
                        selectedColor = R.color.zenvitec_benefit_hub_text_default,
                        defaultColor = R.color.zenvitec_benefit_hub_background_subtle
                    )
                }
                DrawableCompat.setTintList(it, backgroundColor)
            }
        }
        return BenefitHubFilterViewHolder(binding.root)
    }

    /**
     * The first state set matches selected views and the negated attribute matches every
     * unselected view, so exactly one colour applies in any state.
     */
    private fun createTextColors(
        context: Context,
        @ColorRes selectedColor: Int,
        @ColorRes defaultColor: Int
    ): ColorStateList {
        return ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf(-android.R.attr.state_selected)
            ), intArrayOf(
                ContextCompat.getColor(context, selectedColor),
                ContextCompat.getColor(context, defaultColor)
            )
        )
    }

    /**
     * Notifies rows 0 up to the size of the view model's current list, without diffing, so holders
     * rerun bind against the current state. A null value notifies zero rows.
     */
    fun refresh() {
        val list = viewModel.getFilterItemList().value
        notifyItemRangeChanged(0, list?.size ?: 0)
    }

    override fun submitList(list: MutableList<BenefitHubFilterItem>?) {
        super.submitList(list)
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * Both checks compare whole items, so a changed isSelected counts as a different item and is
     * removed and reinserted. Items mutated in place still compare equal to themselves, so no
     * change is dispatched.
     */
    object FilterItemDiffUtil : DiffUtil.ItemCallback<BenefitHubFilterItem>() {
        override fun areItemsTheSame(
            oldItem: BenefitHubFilterItem,
            newItem: BenefitHubFilterItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BenefitHubFilterItem,
            newItem: BenefitHubFilterItem
        ): Boolean {
            return oldItem == newItem
        }
    }
}
