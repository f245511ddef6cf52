/*
 * Renders point redemption history rows for a RecyclerView. Submitted lists are diffed by item id,
 * then by equals. Each row shows title, description, a month.day date, the point amount and the
 * point unit. The amount and unit are tinted with the primary color of the current
 * brandColorTheme.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.databinding.BstItemPointRedemptionHistoryBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal class PointRedemptionHistoryListAdapter :
    ListAdapter<PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState, PointRedemptionHistoryListAdapter.PointRedemptionHistoryViewHolder>(diffUtil) {

    /**
     * Starts as the default config theme and is read on each bind, so a new value reaches rows as
     * they are next bound.
     */
    var brandColorTheme: BrandColorTheme = BuzzBoosterConfig.default.brandColorTheme

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState>() {
            override fun areItemsTheSame(
                oldItem: PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState,
                newItem: PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState
            ): Boolean {
                // Rows with equal ids count as the same item, so changes to other fields animate
                // as updates rather than as remove plus insert.
                return oldItem.pointRedemptionHistory.id == newItem.pointRedemptionHistory.id
            }

            override fun areContentsTheSame(
                oldItem: PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState,
                newItem: PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState
            ): Boolean {
                // When equals returns false for the same id, the row is bound again with the new
                // state.
                return oldItem == newItem
            }
        }
    }

    inner class PointRedemptionHistoryViewHolder constructor(
        private val binding: BstItemPointRedemptionHistoryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Formats the date as "month.day" in the device's time zone
        private fun formatDate(date: Date): String {
            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getDefault()
            calendar.time = date
            // Calendar months are zero-based: month index 2 with day 5 prints "3.5". The day
            // shown is the local calendar day of the redemption.
            return "${calendar[Calendar.MONTH] + 1}.${calendar[Calendar.DAY_OF_MONTH]}"
        }

        fun bind(viewState: PointRedemptionHistoryViewModel.PointRedemptionHistoryItemViewState) {
            with(binding) {
                titleTextView.text = viewState.pointRedemptionHistory.title
                descriptionTextView.text = viewState.pointRedemptionHistory.description
                dateTextView.text = formatDate(viewState.pointRedemptionHistory.date)
                // The amount is printed with plain toString, with no digit grouping.
                pointAmountTextView.text = viewState.pointRedemptionHistory.pointAmount.toString()
                pointUnitTextView.text = viewState.pointUnit

                val brandConfig = brandColorTheme
                val context = root.context
                // The color is resolved from the row's own context on every bind, so it follows
                // whatever theme is set at that moment.
                val primaryColor = brandConfig.getPrimaryColor(context)

                pointAmountTextView.setTextColor(primaryColor)
                pointUnitTextView.setTextColor(primaryColor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointRedemptionHistoryViewHolder {
        // The row is not attached here, because RecyclerView attaches it itself.
        val binding = BstItemPointRedemptionHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PointRedemptionHistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PointRedemptionHistoryViewHolder, position: Int) {
        // Reads from the list most recently applied by submitList.
        val viewState = getItem(position)
        holder.bind(viewState)
    }
}
