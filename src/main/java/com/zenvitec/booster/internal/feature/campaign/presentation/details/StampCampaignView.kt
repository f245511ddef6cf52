/*
 * Builds a campaign detail screen by clearing a container and then appending child views in the
 * order set by the component's components list: an info block, main or sub images, a stamp grid
 * and a notice. Each add method creates its view, configures it and appends it to
 * binding.campaignDetailLayout, so the list order is the on-screen order. The stamp grid uses one
 * StampGridListAdapter, which is created after injection supplies the ImageLoader, and its icon
 * size is computed from the screen width before the list is submitted. When the user has not
 * participated, a dimming layer and a button are stacked over the grid, and a tap on the button
 * sends a FetchUrl action to the listener passed to renderView.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstStampCampaignViewBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignInfo
import com.zenvitec.booster.internal.feature.campaign.domain.model.Component
import com.zenvitec.booster.internal.feature.campaign.domain.model.Notice
import com.zenvitec.booster.internal.feature.campaign.domain.model.StampCampaignComponent
import com.zenvitec.booster.internal.feature.component.ComponentView
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import com.zenvitec.booster.internal.library.logger.BuzzLog
import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.booster.internal.library.ui.toPxInt
import javax.inject.Inject

internal class StampCampaignView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Filled by the inject call in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var imageLoader: ImageLoader
    private val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Inflated and attached to this view during construction; property initializers and init run
     * in declaration order, so the binding exists before the init block runs.
     */
    private val binding: BstStampCampaignViewBinding = BstStampCampaignViewBinding.inflate(inflater, this, true)
    private val stampGridAdapter: StampGridListAdapter

    init {
        BuzzBooster.buzzBoosterComponent.inject(this)
        // The adapter must be built after injection, because it receives imageLoader, which is
        // unset until then.
        stampGridAdapter = StampGridListAdapter(imageLoader)
    }

    private fun addCampaignInfo(campaignInfo: CampaignInfo) {
        CampaignInfoView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // 20 on the sides and 40 above and below, converted by toPxInt for this context.
            val padding = 20.toPxInt(this.context)
            val paddingVertical = 40.toPxInt(this.context)
            setPadding(padding, paddingVertical, padding, paddingVertical)
            renderView(campaignInfo, false)
        }.also {
            binding.campaignDetailLayout.addView(it)
        }
    }

    private fun renderStampGrid(
        missions: List<StampCampaignComponent.Mission>,
        columnCount: Int,
        participated: Boolean?,
        actionListener: ComponentView.ActionListener,
        participateUrl: String?,
        participateButtonText: String?,
        brandColorTheme: BrandColorTheme,
    ) {
        // Stops a zero or negative column count before it is used as a divisor and as the
        // GridLayoutManager span count, which must be at least 1; no grid is added in that case.
        if (columnCount <= 0) {
            BuzzLog.w("BuzzBooster", "StampCampaign: columnCount must be greater than 0. (columnCount: $columnCount)")
            return
        }

        // Uses the full system display width, not this view's measured width, so the size assumes
        // the view spans the screen.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()

        // Matches the wrapper's 24 padding on both sides.
        val horizontalPadding = 24.toPxFloat(context) * 2
        // Matches the RecyclerView's 20 padding on both sides.
        val viewPadding = 20.toPxFloat(context) * 2
        // One 8 gap between each pair of adjacent columns, so 3 columns give 2 gaps.
        val horizontalMargin = 8.toPxFloat(context) * (columnCount - 1)

        // Example with each conversion multiplying by 3 on a 1080 px screen and 3 columns: (1080 -
        // 144 - 120 - 48) / 3 = 256 px per icon.
        val iconWidth = (screenWidth - horizontalPadding - viewPadding - horizontalMargin) / columnCount

        // The size goes in with the list so that holders created for this list are built at the
        // new size.
        stampGridAdapter.submitList(missions, iconWidth.toInt())

        // Height 0 with weight 1 lets the wrapper take the leftover height when its parent is a
        // vertical LinearLayout.
        val wrapperLayout = FrameLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
            ).also {
                it.weight = 1F
            }
            val padding = 24.toPxInt(this.context)
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(ContextCompat.getColor(context, R.color.bst_background_subtle))
        }

        val recyclerView = RecyclerView(wrapperLayout.context).apply {
            adapter = stampGridAdapter
            // Each row holds columnCount missions.
            layoutManager = GridLayoutManager(this.context, columnCount)
            // Built but never applied to the RecyclerView.
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER
            }
            val padding = 20.toPxInt(this.context)
            setPadding(padding, padding, padding, padding)
            background = ContextCompat.getDrawable(context, R.drawable.bst_shape_rounded_rectangle_12dp_light)
        }.also {
            wrapperLayout.addView(it)
        }

        binding.campaignDetailLayout.addView(wrapperLayout)

        // Only an explicit false adds the overlay; null and true show the grid alone.
        if (participated == false) {
            // Added after the RecyclerView, so the FrameLayout draws this dimming layer on top of
            // the grid.
            View(wrapperLayout.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // Same radius with the container layout
                val cornerRadius = 12.toPxFloat(this.context)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    this.cornerRadius = cornerRadius
                    setColor(ContextCompat.getColor(context, R.color.bst_dimmer_base))
                }
            }.also {
                wrapperLayout.addView(it)
            }

            // Added last, so it is drawn above both the grid and the dimming layer, centered with
            // 48 margins on each side.
            TextView(wrapperLayout.context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.CENTER
                    val horizontalMargin = 48.toPxInt(context)
                    leftMargin = horizontalMargin
                    rightMargin = horizontalMargin
                }
                val verticalPadding = 16.toPxInt(this.context)
                setPadding(0, verticalPadding, 0, verticalPadding)
                text = participateButtonText
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
                textSize = 16F
                typeface = Typeface.DEFAULT_BOLD

                // The button fill follows the brand's primary color, not a fixed resource.
                val colorPrimary = brandColorTheme.getPrimaryColor(this.context)
                val radius = 8.toPxFloat(this.context)
                background = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    cornerRadius = radius
                    setColor(colorPrimary)
                }
                // With a null participateUrl, the tap does nothing.
                setOnClickListener {
                    participateUrl?.let { url -> actionListener.onAction(ComponentView.Action.FetchUrl(url)) }
                }
            }.also {
                wrapperLayout.addView(it)
            }
        }
    }

    private fun addImage(imageUrl: String) {
        ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // Together with the WRAP_CONTENT height, this lets the image keep its aspect ratio
            // across the full width.
            adjustViewBounds = true
            imageLoader.loadImageIntoAmbiguousSizeImage(this, imageUrl)
        }.also {
            binding.campaignDetailLayout.addView(it)
        }
    }

    private fun addNotice(notice: Notice) {
        CampaignNoticeView(context).apply {
            renderView(notice)
        }.also {
            binding.campaignDetailLayout.addView(it)
        }
    }

    fun renderView(
        stampCampaignComponent: StampCampaignComponent,
        actionListener: ComponentView.ActionListener,
        brandColorTheme: BrandColorTheme,
    ) {
        // Clearing first means a repeated renderView call replaces the content instead of
        // appending a second copy.
        binding.campaignDetailLayout.removeAllViews()

        // Each entry adds its section in list order; a repeated entry adds that section again.
        stampCampaignComponent.components.forEach {
            when (it) {
                Component.INFORMATION -> {
                    val campaignInfo = stampCampaignComponent.campaignInfo
                    // A null campaignInfo, image URL or notice skips its section without any
                    // placeholder.
                    campaignInfo?.run {
                        addCampaignInfo(this)
                    }
                }
                Component.MAIN_IMAGE -> {
                    stampCampaignComponent.mainImageUrl?.run {
                        addImage(this)
                    }
                }
                Component.SUB_IMAGE -> {
                    stampCampaignComponent.subImageUrl?.run {
                        addImage(this)
                    }
                }
                Component.STAMP -> {
                    renderStampGrid(
                        missions = stampCampaignComponent.missions,
                        columnCount = stampCampaignComponent.columnCount,
                        participated = stampCampaignComponent.participated,
                        actionListener = actionListener,
                        participateUrl = stampCampaignComponent.participateUrl,
                        participateButtonText = stampCampaignComponent.participateButtonText,
                        brandColorTheme = brandColorTheme,
                    )
                }
                Component.NOTICE -> {
                    stampCampaignComponent.notice?.run {
                        addNotice(this)
                    }
                }
                else -> {}
            }
        }
    }
}
