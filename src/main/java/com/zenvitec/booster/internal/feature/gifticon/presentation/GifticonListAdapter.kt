/*
 * RecyclerView adapter that draws each Gifticon as a card. The tag, texts, icon, divider, border
 * and fill are chosen by the gifticon's state, using a brand colour theme passed in with each
 * list. submitList stores the theme and then hands the list to ListAdapter, which diffs the list
 * by id and equality and binds rows through GifticonViewHolder.bind. Each holder remembers its
 * bound gifticon. A tap on a bound row passes that gifticon to onClickIdleItem, whatever its
 * state.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstItemGifticonBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.gifticon.domain.Gifticon

/**
 * ListAdapter holds the current list and computes the differences between submitted lists off the
 * main thread, using diffUtil.
 */
internal class GifticonListAdapter(
    private val onClickIdleItem: (gifticon: Gifticon) -> Unit,
) : ListAdapter<Gifticon, GifticonListAdapter.GifticonViewHolder>(diffUtil) {

    /**
     * Starts as the default config theme, so rows bound before any themed submitList still get
     * colours.
     */
    private var brandColorTheme: BrandColorTheme = BuzzBoosterConfig.default.brandColorTheme

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifticonViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = BstItemGifticonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GifticonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GifticonViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GifticonViewHolder(private val binding: BstItemGifticonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Null until the first bind, so a tap on a holder that was never bound does nothing.
         */
        private var gifticon: Gifticon? = null

        init {
            // Runs once per holder. The background resource and the listener persist across
            // rebinding. The listener reads the gifticon field at click time, so it acts on
            // whichever item is currently bound.
            binding.root.setBackgroundResource(R.drawable.bst_shape_rect_border)
            binding.root.setOnClickListener { onItemClicked(view = it) }
        }

        fun onItemClicked(view: View) {
            gifticon?.let { onClickIdleItem(it) }
        }

        /**
         * Casts the card's background, so this throws ClassCastException unless that background is
         * a GradientDrawable. mutate() gives this view its own drawable state, so the stroke does
         * not spread to other views sharing the drawable. The stroke width of 2 is in pixels.
         */
        private fun CardView.applyBorderColor(@ColorInt color: Int) {
            val background = background as GradientDrawable
            background.mutate()
            background.setStroke(2, color)
        }

        /**
         * Uses the same cast and mutate() as applyBorderColor, but changes the fill instead of the
         * stroke.
         */
        private fun CardView.applyFillColor(@ColorInt color: Int) {
            val background = background as GradientDrawable
            background.mutate()
            background.setColor(color)
        }

        /**
         * Every branch sets the same properties: tag text and colours, title colour, date text and
         * colour, icon and tint, divider, border and fill. As a result, a recycled holder keeps
         * nothing from its previous item. Icon alpha is the one exception, so it is reset before
         * the when.
         */
        fun bind(gifticon: Gifticon) {
            this.gifticon = gifticon
            binding.titleTextView.text = gifticon.title

            val context = binding.root.context
            // Theme colours come from whatever brandColorTheme holds at bind time.
            val primaryColor = brandColorTheme.getPrimaryColor(context)
            val secondaryVariantColor = brandColorTheme.getSecondaryVariantColor(context)

            val colorDefault = ContextCompat.getColor(context, R.color.bst_text_default)
            val colorSupportive = ContextCompat.getColor(context, R.color.bst_text_supportive)
            val colorSubtle = ContextCompat.getColor(context, R.color.bst_background_subtle)
            val colorIconSubtle = ContextCompat.getColor(context, R.color.bst_text_subtle)
            val colorDefaultBackground = ContextCompat.getColor(context, R.color.bst_background_default)
            val resources = binding.root.resources
            val rootView = binding.rootView
            binding.iconImageView.alpha = 1f
            when (gifticon.state) {
                is Gifticon.State.Published -> {
                    // Published is the only state with a visible border, drawn in the primary
                    // colour over the default background. Its date uses the expired-date format.
                    binding.tagTextView.setText(R.string.bst_gifticon_tag_published)
                    binding.tagTextView.setTextColor(primaryColor)
                    binding.tagView.setCardBackgroundColor(secondaryVariantColor)

                    binding.titleTextView.setTextColor(colorDefault)

                    binding.limitDateTextView.text =
                        resources.getString(R.string.bst_gifticon_expired_date, gifticon.date)
                    binding.limitDateTextView.setTextColor(colorSupportive)

                    binding.iconImageView.setImageResource(R.drawable.bst_ic_barcode)
                    ImageViewCompat.setImageTintList(binding.iconImageView, ColorStateList.valueOf(colorIconSubtle))
                    binding.dividerView.setBackgroundColor(colorSubtle)
                    rootView.applyBorderColor(primaryColor)
                    rootView.applyFillColor(colorDefaultBackground)

                    binding.iconTextView.setText(R.string.bst_gifticon_show)
                    binding.iconTextView.setTextColor(colorIconSubtle)
                }

                is Gifticon.State.Idle -> {
                    // Idle fills the card with the secondary variant colour and tints the arrow
                    // icon and action text in the primary colour. Its date uses the
                    // publishable-date format.
                    binding.tagTextView.setText(R.string.bst_gifticon_tag_idle)
                    binding.tagTextView.setTextColor(primaryColor)
                    binding.tagView.setCardBackgroundColor(colorDefaultBackground)

                    binding.titleTextView.setTextColor(colorDefault)

                    binding.limitDateTextView.setTextColor(colorSupportive)
                    binding.limitDateTextView.text =
                        resources.getString(R.string.bst_gifticon_publishable_date, gifticon.date)

                    binding.iconImageView.setImageResource(R.drawable.bst_ic_arrow_down)
                    ImageViewCompat.setImageTintList(binding.iconImageView, ColorStateList.valueOf(primaryColor))
                    binding.dividerView.setBackgroundColor(colorDefaultBackground)
                    rootView.applyBorderColor(Color.TRANSPARENT)
                    rootView.applyFillColor(secondaryVariantColor)

                    binding.iconTextView.setText(R.string.bst_gifticon_publish)
                    binding.iconTextView.setTextColor(primaryColor)
                }

                is Gifticon.State.Used -> {
                    // Used, like Canceled, shows the raw date with no format string. All its texts
                    // use the supportive colour on the subtle fill.
                    binding.tagTextView.setText(R.string.bst_gifticon_tag_used)
                    binding.tagTextView.setTextColor(colorSupportive)
                    binding.tagView.setCardBackgroundColor(Color.WHITE)

                    binding.titleTextView.setTextColor(colorSupportive)

                    binding.limitDateTextView.setTextColor(colorSupportive)
                    binding.limitDateTextView.text = gifticon.date

                    binding.iconImageView.setImageResource(R.drawable.bst_ic_check)
                    ImageViewCompat.setImageTintList(binding.iconImageView, ColorStateList.valueOf(colorSupportive))
                    binding.dividerView.setBackgroundColor(colorDefaultBackground)
                    rootView.applyBorderColor(Color.TRANSPARENT)
                    rootView.applyFillColor(colorSubtle)

                    binding.iconTextView.setText(R.string.bst_gifticon_used)
                    binding.iconTextView.setTextColor(colorSupportive)
                }

                is Gifticon.State.Expired -> {
                    // Matches Used except for the barcode icon and the expired-date format.
                    binding.tagTextView.setText(R.string.bst_gifticon_tag_expired)
                    binding.tagTextView.setTextColor(colorSupportive)
                    binding.tagView.setCardBackgroundColor(Color.WHITE)

                    binding.titleTextView.setTextColor(colorSupportive)

                    binding.limitDateTextView.setTextColor(colorSupportive)
                    binding.limitDateTextView.text =
                        resources.getString(R.string.bst_gifticon_expired_date, gifticon.date)

                    binding.iconImageView.setImageResource(R.drawable.bst_ic_barcode)
                    ImageViewCompat.setImageTintList(binding.iconImageView, ColorStateList.valueOf(colorSupportive))
                    binding.dividerView.setBackgroundColor(colorDefaultBackground)
                    rootView.applyBorderColor(Color.TRANSPARENT)
                    rootView.applyFillColor(colorSubtle)

                    binding.iconTextView.setText(R.string.bst_gifticon_expired)
                    binding.iconTextView.setTextColor(colorSupportive)
                }

                is Gifticon.State.Canceled -> {
                    binding.tagTextView.setText(R.string.bst_gifticon_tag_canceled)
                    binding.tagTextView.setTextColor(colorSupportive)
                    binding.tagView.setCardBackgroundColor(Color.WHITE)

                    binding.titleTextView.setTextColor(colorSupportive)

                    binding.limitDateTextView.setTextColor(colorSupportive)
                    binding.limitDateTextView.text = gifticon.date

                    binding.iconImageView.setImageResource(R.drawable.bst_ic_barcode)
                    // Only Canceled dims the icon. The alpha reset at the start of bind restores 1
                    // when the holder is reused.
                    binding.iconImageView.alpha = 0.3f
                    ImageViewCompat.setImageTintList(binding.iconImageView, ColorStateList.valueOf(colorSupportive))
                    binding.dividerView.setBackgroundColor(colorDefaultBackground)
                    rootView.applyBorderColor(Color.TRANSPARENT)
                    rootView.applyFillColor(colorSubtle)

                    binding.iconTextView.setText(R.string.bst_gifticon_canceled)
                    binding.iconTextView.setTextColor(colorSupportive)
                }
            }
        }
    }

    companion object {
        /** The row's click, as the shared click listener calls it. */
        @JvmStatic fun b(holder: GifticonViewHolder, adapter: GifticonListAdapter, view: View) = holder.onItemClicked(view)

        private val diffUtil = object : DiffUtil.ItemCallback<Gifticon>() {
            // Rows match by id and are rebound only when equals differs. For example, a gifticon
            // that keeps its id but moves from Idle to Used is treated as the same row with
            // changed contents and is rebound in place.
            override fun areItemsTheSame(oldItem: Gifticon, newItem: Gifticon): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Gifticon, newItem: Gifticon): Boolean {
                return oldItem == newItem
            }
        }
    }

    fun submitList(list: List<Gifticon>?, brandColorTheme: BrandColorTheme) {
        // The theme is stored before the list is handed over, so rows bound as a result of this
        // submission use it. Passing null clears the list.
        this.brandColorTheme = brandColorTheme
        super.submitList(list)
    }
}
