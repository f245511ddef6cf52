/*
 * Draws one square cell of a month grid, inflating its own layout into itself and getting its
 * image loader injected at construction. A header cell gets a transparent card and the supportive
 * text colour, while a date cell shows its day number, disabled outside the campaign range. Extras
 * such as a bottom label, an icon, a filled background or an outline are layered on afterwards.
 * highlightBackground recolours the day text, so it has to run after bindCalendarDate, or the date
 * colour would win.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstItemCalendarCellBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.ui.toPxFloat
import javax.inject.Inject

/** One cell of the attendance calendar: a weekday header or a date with its marks. */
internal class CalendarCell @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet) {
    /**
     * Set by the inject call in init, so it is ready before addIcon can use it.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Attaching with attachToParent true makes the inflated views children of this cell at
     * construction, so every bind method writes into views that are already in place.
     */
    private val binding = BstItemCalendarCellBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        BuzzBooster.buzzBoosterComponent.inject(this)
    }

    fun setSize(size: Int) {
        // Replaces any earlier layout params with GridLayout ones, so the cell is meant to sit in
        // a GridLayout. For example, a size of 120 gives a 120 by 120 pixel square.
        layoutParams = GridLayout.LayoutParams().apply {
            width = size
            height = size
        }
    }

    fun bindText(text: String) {
        binding.dayTextView.text = text
    }

    fun bindCalendarHeader() {
        binding.cellLayout.setCardBackgroundColor(Color.TRANSPARENT)
        binding.dayTextView.setTextColor(ContextCompat.getColor(context, R.color.bst_text_supportive))
    }

    /** A date outside the campaign (before its start or after its end) is shown disabled. */
    fun bindCalendarDate(date: CalendarDate, startDate: CalendarDate, endDate: CalendarDate?) {
        bindText(date.day.toString())
        // A date counts as outside when the start is after it or when a known end is before it. A
        // null end date leaves the range open at the far side.
        val outside = startDate.isAfterOf(date) || (endDate != null && date.isAfterOf(endDate))
        val color = if (outside) R.color.bst_text_disabled else R.color.bst_text_default
        binding.dayTextView.setTextColor(ContextCompat.getColor(context, color))
    }

    fun addBottomText(text: String, color: Int) {
        binding.bottomTextView.text = text
        binding.bottomTextView.setTextColor(color)
        binding.bottomTextView.visibility = View.VISIBLE
    }

    fun addIcon(url: String) {
        binding.highlightIconImageView.visibility = View.VISIBLE
        imageLoader.loadImage(binding.highlightIconImageView, url)
    }

    fun highlightBackground(color: Int) {
        binding.cellLayout.setCardBackgroundColor(color)
        binding.dayTextView.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
    }

    fun highlightStroke(color: Int) {
        // Drawn as the card's foreground so the outline sits over the content. The 8 dp radius is
        // converted to pixels, but the stroke width of 3 is passed as raw pixels.
        binding.cellLayout.foreground = GradientDrawable().apply {
            cornerRadius = 8.toPxFloat(context)
            setStroke(3, color)
        }
    }
}
