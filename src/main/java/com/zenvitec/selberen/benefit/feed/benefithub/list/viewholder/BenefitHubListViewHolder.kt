/*
 * Base holder for benefit hub list rows; each row fills itself from a FeedListItem in bind and
 * releases in unbind.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem

abstract class BenefitHubListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: FeedListItem, position: Int)
    abstract fun unbind()
}
