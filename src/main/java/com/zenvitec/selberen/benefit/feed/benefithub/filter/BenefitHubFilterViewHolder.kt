/*
 * Binds one filter item to its TextView chip and can scroll the enclosing list so that chip is
 * centred.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.filter

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.selberen.benefit.feed.benefithub.BenefitHubState

internal class BenefitHubFilterViewHolder(private val filterView: TextView) :
    RecyclerView.ViewHolder(filterView) {
    fun bind(filterItem: BenefitHubFilterItem, viewModel: BenefitHubFragmentViewModel) {
        // Labels are blank while the state is ConfigsLoaded or PrivacyPolicyNotGrantedError, but
        // selection and the click listener are still applied.
        filterView.text =
            if (viewModel.getState().value is BenefitHubState.ConfigsLoaded || viewModel.getState().value is BenefitHubState.PrivacyPolicyNotGrantedError) {
                ""
            } else {
                filterItem.name
            }
        filterView.isSelected = filterItem.isSelected
        filterView.setOnClickListener {
            viewModel.onFilterClicked(filterItem.index)
        }
    }

    fun scrollToCenter() {
        (filterView.parent as? RecyclerView)?.let {
            val viewWidth = filterView.width
            val parentWidth = it.width
            // With a 1080 px list and a 200 px chip, toCenter is 540 - 100 = 440. A chip at left
            // 700 then scrolls by 260, which centres it. Nothing scrolls if the parent is not a
            // RecyclerView.
            val toCenter = parentWidth / 2 - viewWidth / 2
            val left = filterView.left
            it.smoothScrollBy(left - toCenter, 0)
        }
    }
}
