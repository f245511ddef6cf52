/*
 * Draws one month as a grid: a header row of weekday names, then 42 date cells, and then decorates
 * chosen dates by finding their cells in a date-to-cell map. bindCalendar fixes the order of these
 * steps. The grid is emptied and refilled first, because every later step finds its cells through
 * the map. Later steps paint over earlier ones, so today's default marking can be replaced by the
 * second highlight color. Dates with no cell in the map are skipped through the safe calls.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCalendarViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate
import androidx.core.graphics.ColorUtils
import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat as ColorResolver
import kotlin.collections.firstOrNull

internal class CalendarView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    private val inflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val binding = BstCalendarViewBinding.inflate(inflater, this, true)

    /**
     * Entries are written as date cells are created and are read by every decoration step.
     */
    private val cells = mutableMapOf<CalendarDate, CalendarCell>()
    /**
     * Computed once at construction, from the screen width.
     */
    private val cellSize = getCellSize()

    private fun bindCalendar(calendar: Calendar, primaryColor: Int, secondPrimaryColor: Int) {
        binding.gridLayout.removeAllViews()
        addHeaderCells(calendar.getDayOfWeek(resources))
        addDateCells(calendar.body, calendar.startDate, calendar.endDate)
        markToday(calendar.today, primaryColor)
        // Runs after markToday so that, when today is among these dates, its second-color stroke
        // and text are applied last.
        highlightDates(calendar.secondHighlightedDate, calendar.today, primaryColor, secondPrimaryColor, calendar.highlightIconUrl, calendar.endDate)
        addSpecialRewardMarks(calendar.specialRewardDates, primaryColor, calendar.today, calendar.endDate)
        highlightParticipation(
            calendar.firstHighlightedDate,
            calendar.secondHighlightedDate,
            primaryColor,
            secondPrimaryColor
        )
    }

    /**
     * Rewards dated after the end date are skipped; the label uses the supportive text color,
     * except on today, where it takes the brand color.
     */
    private fun addSpecialRewardMarks(specialRewardDates: List<SpecialRewardDate>?, primaryColor: Int, today: CalendarDate, endDate: CalendarDate?) {
        if (specialRewardDates.isNullOrEmpty()) return
        for (specialReward in specialRewardDates) {

            if (endDate != null && specialReward.date.isAfterOf(endDate)) continue
            cells[specialReward.date]?.addIcon(specialReward.iconUrl)

            if (specialReward.date != today) {
                cells[specialReward.date]?.addBottomText(
                    specialReward.label,
                    ColorResolver.getColor(context, R.color.bst_text_supportive))
            } else {
                cells[specialReward.date]?.addBottomText(
                    specialReward.label,
                    primaryColor
                )
            }
        }
    }

    private fun markToday(today: CalendarDate, color: Int) {
        val todayText = resources.getString(R.string.bst_calendar_today_text)
        cells[today]?.addBottomText(todayText, color)
        cells[today]?.highlightStroke(color)
    }

    private fun highlightDates(
        highlightDates: List<CalendarDate>,
        today: CalendarDate,
        primaryColor: Int,
        secondPrimaryColor: Int,
        highlightIconUrl: String,
        endDate: CalendarDate?
    ) {
        for (date in highlightDates) {
            if (endDate != null && date.isAfterOf(endDate)) continue
            cells[date]?.addIcon(highlightIconUrl)
            if (date != today) {
                // Alpha 50 out of 255 makes the stroke about 20% opaque.
                val color = ColorUtils.setAlphaComponent(primaryColor, 50)
                cells[date]?.highlightStroke(color)
            } else {
                val todayText = resources.getString(R.string.bst_calendar_today_text)
                cells[today]?.highlightStroke(secondPrimaryColor)
                cells[today]?.addBottomText(todayText, secondPrimaryColor)
            }
        }
    }

    /**
     * Fills the background of every date in the first list; a date that is also in the second list
     * gets secondPrimaryColor instead of primaryColor.
     */
    private fun highlightParticipation(
        participatedInDate: List<CalendarDate>,
        specialRewardDates: List<CalendarDate>,
        primaryColor: Int,
        secondPrimaryColor: Int
    ) {
        for (date in participatedInDate) {
            if (specialRewardDates.contains(date)) {
                cells[date]?.highlightBackground(secondPrimaryColor)
            } else {
                cells[date]?.highlightBackground(primaryColor)
            }
        }
    }

    private fun addHeaderCells(headers: List<String>) {
        for (header in headers) {
            val cell = CalendarCell(context)
            cell.bindText(header)
            cell.setSize(cellSize)
            cell.bindCalendarHeader()
            binding.gridLayout.addView(cell)
        }
    }

    private fun addDateCells(
        body: List<CalendarDate>,
        startDate: CalendarDate,
        endDate: CalendarDate?
    ) {
        // cal body first
        for (date in body) {
            val cell = CalendarCell(context)
            cell.bindCalendarDate(date, startDate, endDate)
            cell.setSize(cellSize)
            binding.gridLayout.addView(cell)
            cells[date] = cell
        }

        // make it reach 42 cells
        var dateIndex = 0
        // Padding starts the day after the last body date; an empty body throws here.
        val nextDate = body.lastOrNull()!!.nextDate()
        // Pads the grid to 42 cells; e.g. a 35-entry body adds 7 dates whose day runs from
        // nextDate.day to nextDate.day + 6, with month and year unchanged. A body of 42 or more
        // entries adds nothing.
        while (dateIndex < 42 - body.size) {
            val cell = CalendarCell(context)
            val date = nextDate.copy(day = nextDate.day + dateIndex)
            cell.bindCalendarDate(date, startDate, endDate)

            cell.setSize(cellSize)
            binding.gridLayout.addView(cell)
            cells[date] = cell
            dateIndex++
        }
        layoutGridRows()
    }

    private fun layoutGridRows() {
        // Seven rows hold the header row plus the 42 date cells as six rows of seven.
        binding.gridLayout.rowCount = 7
    }

    /**
     * One eleventh of the full screen width in pixels, not of this view's width; e.g. 1080 px
     * gives 98 px.
     */
    private fun getCellSize(): Int {
        return Resources.getSystem().displayMetrics.widthPixels / 11
    }

    fun renderView(
        calendar: Calendar, primaryColor: Int, secondPrimaryColor: Int
    ) {
        bindCalendar(calendar, primaryColor, secondPrimaryColor)
    }
}
