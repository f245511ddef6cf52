/*
 * Shows a horizontally paged strip of month calendars, one page per month from the start date to
 * the end date (or today's month when there is no end date), and keeps a month label and
 * previous/next buttons in step with the visible page. The steps in renderView must run in order:
 * setupAdapter builds the month list and installs the adapter, and updateNavigationButtons then
 * reads that adapter's item count to tint and wire the buttons. After that, an idle-scroll
 * listener refreshes the label and the tints, and the companion functions move the strip one month
 * per click.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCalendarSequenceViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDescription
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat as ColorResolver

internal class CalendarSequenceView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {
    private val binding = BstCalendarSequenceViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val backgroundColor: Int = ColorResolver.getColor(context, R.color.bst_background_default)
    /**
     * Holds the listener added by the last setupAdapter call, so a later call can remove it before
     * adding its own.
     */
    private var monthScrollListener: RecyclerView.OnScrollListener? = null

    init {
        // The snap helper makes a drag or fling settle on a single month page, so at rest the
        // first and last visible positions both point at the current month.
        PagerSnapHelper().attachToRecyclerView(binding.calendarRecyclerView)
        binding.calendarRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun setMonthLabel(month: Int) {
        binding.monthTextView.text = context.getString(R.string.bst_calendar_month_format, month.toString())
    }

    /**
     * Counts the months from the start month to today's month, which is today's index in
     * buildMonthList; e.g. start year Y month 11 and today year Y+1 month 2 gives 12 + 2 - 11 = 3.
     */
    private fun monthOffset(calendar: Calendar): Int {
        return (calendar.today.year - calendar.startDate.year) * 12 + calendar.today.month - calendar.startDate.month
    }

    /**
     * Both backgrounds are cast to GradientDrawable, so the layout must give them shape drawables
     * or this throws ClassCastException; the today legend gets a 3 px ring over the default
     * background, and the attendance legend is filled solid.
     */
    private fun styleLegends(color: Int) {
        (binding.todayLegendView.background as GradientDrawable).apply {
            setStroke(3, color)
            setColor(backgroundColor)
        }

        (binding.attendanceLegendView.background as GradientDrawable).apply {
            setColor(color)
            setStroke(3, color)
        }
    }

    private fun bindDescriptions(descriptions: CalendarDescription, trailingDescriptionColor: Int) {
        binding.leadingDescriptionTextView.text = descriptions.leadingText
        binding.trailingDescriptionTextView.text = descriptions.trailingText
        binding.trailingDescriptionTextView.setTextColor(trailingDescriptionColor)
    }

    /**
     * Packs each date into year*12+month, walks the inclusive range and unpacks each value;
     * because months run 1 to 12, remainder 0 means month 12 of the previous year. E.g. start Y/11
     * and end Y+1/1 walk Y*12+11, (Y+1)*12 and (Y+1)*12+1, which give Y/11, Y/12 and Y+1/1. Each
     * entry copies the input calendar with only month and year changed.
     */
    private fun buildMonthList(calendar: Calendar)
    : List<Calendar> {
        val list = mutableListOf<Calendar>()
        val endDate = calendar.endDate ?: calendar.today
        val startMonth = (calendar.startDate.year * 12) + calendar.startDate.month
        val endMonth = (endDate.year * 12) + endDate.month
        for (i in (startMonth..endMonth)) {
            val newMonth = i % 12 // 0 to 11
            var newYear = i / 12
            if (newMonth == 0) {
                newYear -= 1
            }
            list.add(calendar.copy(month = if (newMonth == 0) 12 else newMonth, year = newYear))
        }
        return list
    }

    private fun setupAdapter(
        calendar: Calendar,
        primaryColor: Int,
        secondPrimaryColor: Int
    ) {

        val monthList = buildMonthList(calendar)
        // A single month has nothing to page to, so both buttons are hidden.
        if (monthList.size == 1) {
            binding.previousMonthButton.visibility = View.GONE
            binding.nextMonthButton.visibility = View.GONE
        }

        binding.calendarRecyclerView.adapter = CalendarSequenceAdapter(primaryColor, secondPrimaryColor).apply { submitList(monthList) }
        binding.calendarRecyclerView.scrollToPosition(monthOffset(calendar))

        // Removing the old listener keeps repeated renderView calls from stacking listeners, each
        // holding an older month list.
        monthScrollListener?.let { binding.calendarRecyclerView.removeOnScrollListener(it) }
        binding.calendarRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager: LinearLayoutManager = binding.calendarRecyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItem == RecyclerView.NO_POSITION) return
                    binding.monthTextView.text = context.getString(R.string.bst_calendar_month_format, monthList[firstVisibleItem].month.toString())

                    // The first and last pages get the disabled tint; every other page gets the
                    // brand color.
                    if (firstVisibleItem == 0) {
                        binding.previousMonthButton.setColorFilter(ColorResolver.getColor(context, R.color.bst_text_disabled))
                    } else {
                        binding.previousMonthButton.setColorFilter(primaryColor)
                    }
                    if (firstVisibleItem == monthList.size -1) {
                        binding.nextMonthButton.setColorFilter(ColorResolver.getColor(context, R.color.bst_text_disabled))
                    } else {
                        binding.nextMonthButton.setColorFilter(primaryColor)

                    }
                }
            }
        }.also { monthScrollListener = it })
    }

    /**
     * Sets the initial tints from today's index, matching what the scroll listener would compute
     * for that page. It needs the adapter that setupAdapter installs: with no adapter the
     * comparison is against null, and the next button stays enabled.
     */
    private fun updateNavigationButtons(primaryColor: Int, calendar: Calendar) {
        if (monthOffset(calendar) != 0) {
            binding.previousMonthButton.setColorFilter(primaryColor)
        } else {
            binding.previousMonthButton.setColorFilter(ColorResolver.getColor(context, R.color.bst_text_disabled))
        }

        binding.previousMonthButton.setOnClickListener {
            scrollToPreviousMonth(this, it)
        }
        if (monthOffset(calendar) == binding.calendarRecyclerView.adapter?.itemCount?.minus(1)) {
            binding.nextMonthButton.setColorFilter(ColorResolver.getColor(context, R.color.bst_text_disabled))
        } else {
            binding.nextMonthButton.setColorFilter(primaryColor)
        }
        binding.nextMonthButton.setOnClickListener {
            scrollToNextMonth(this, it)
        }
    }

    /**
     * The trailing description is colored with primaryColor; secondPrimaryColor is only passed on
     * to the page adapter.
     */
    fun renderView(
        calendar: Calendar, primaryColor: Int, secondPrimaryColor: Int
    ) {
        setMonthLabel(calendar.month)
        styleLegends(primaryColor)
        bindDescriptions(calendar.calendarDescription, primaryColor)
        setupAdapter(calendar, primaryColor, secondPrimaryColor)
        updateNavigationButtons(primaryColor, calendar)
    }

    companion object {
        /**
         * Steps back one page from the first visible position and does nothing on the first page.
         */
        @JvmStatic fun scrollToPreviousMonth(sequenceView: CalendarSequenceView, clickedView: View) {
            val layoutManager: LinearLayoutManager = sequenceView.binding.calendarRecyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem: Int = layoutManager.findFirstVisibleItemPosition()
            if (firstVisibleItem == 0) return // Already at the first item

            sequenceView.binding.calendarRecyclerView.smoothScrollToPosition(firstVisibleItem - 1)
        }

        /**
         * Steps forward from the last visible position; at rest on one snapped page, that is the
         * following month.
         */
        @JvmStatic fun scrollToNextMonth(sequenceView: CalendarSequenceView, clickedView: View) {
            val layoutManager: LinearLayoutManager = sequenceView.binding.calendarRecyclerView.layoutManager as LinearLayoutManager
            val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
            if (lastVisibleItem == sequenceView.binding.calendarRecyclerView.adapter?.itemCount?.minus(1)) return // Already at the last item

            sequenceView.binding.calendarRecyclerView.smoothScrollToPosition(lastVisibleItem + 1)
        }
    }
}
