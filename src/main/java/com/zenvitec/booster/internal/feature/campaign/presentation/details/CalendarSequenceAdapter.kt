/*
 * Shows a list of month calendars in a RecyclerView, with one CalendarView per holder, rendering
 * each month with the two colours fixed at construction. The diff callback treats two Calendars as
 * the same item when their year and month match, and redraws one only when the whole value
 * differs.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar

/** The attendance calendar's months side by side, one CalendarView each. */
internal class CalendarSequenceAdapter(
    private val primaryColor: Int,
    private val secondPrimaryColor: Int,
) : ListAdapter<Calendar, CalendarSequenceAdapter.MonthViewHolder>(diffUtil) {
    class MonthViewHolder(val calendarView: CalendarView) : RecyclerView.ViewHolder(calendarView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        val view = CalendarView(parent.context)
        /**
         * Each month takes the parent's current width, so it spans the whole list. Before the
         * parent is laid out its width is 0, and MATCH_PARENT is used instead.
         */
        view.layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return MonthViewHolder(view)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.calendarView.renderView(getItem(position), primaryColor, secondPrimaryColor)
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<Calendar>() {
            override fun areItemsTheSame(oldItem: Calendar, newItem: Calendar) = oldItem.year == newItem.year && oldItem.month == newItem.month
            override fun areContentsTheSame(oldItem: Calendar, newItem: Calendar) = oldItem == newItem
        }
    }
}
