/*
 * Draws an ad overlay that switches between a plain button state and three full panels: a block
 * confirmation, a feedback reason list and a closing title. setVisibilityState chooses which
 * children are shown, tells each registered StatusCallback, stores the state and repaints the
 * background. setTheme swaps drawables and text colors for light or dark and also repaints. The
 * background depends on both the state and the theme, so each setter leaves it consistent whatever
 * order they run in. onMeasure sizes titles, spacers, fonts and button rows from the available
 * height, then gives both panels the same column count.
 */
package ad.render

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import ad.callback.ChoiceCallback
import com.quavibex.secondhandstore.R
import ad.view.AdContainerLayout
import ad.view.Theme
import com.naver.gfpsdk.internal.provider.admute.AdMuteButtonsLayout
import ads2.ViewExtensions
import ads2.getViewColor
import ads2.getViewDimensionPixelSize
import ads2.getViewDrawable
import util.codec.AdCodecUtils.Companion.measureChild as measureView
import kotlin.math.floor

class AdMuteView(
    context: Context,
) : AdContainerLayout(context, null, 0), ViewExtensions {
    internal var adMuteListener: ChoiceCallback? = null

    /**
     * Read by isDarkTheme, getPrivacyIconResId and updateBackgroundColor each time they run, so
     * changing it through setTheme restyles the view right away.
     */
    internal var theme: Theme = Theme.LIGHT
        private set
    /**
     * Holds one of the TYPE_ constants. Only TYPE_VISIBLE_BUTTON keeps the background transparent
     * and lets touches pass through.
     */
    internal var visibilityState = TYPE_VISIBLE_BUTTON
        private set
    /**
     * Every entry is called with the new state on each setVisibilityState call, including a repeat
     * of the current state.
     */
    internal val listeners = ArrayList<StatusCallback>()

    /**
     * setTheme restyles these views and onMeasure sets their text size. Views added after the last
     * setTheme call keep their old colors until setTheme runs again.
     */
    internal val feedbackItemViews = ArrayList<TextView>()

    internal var adChoicesIcon: ImageView? = null

    private val confirmContainer: RelativeLayout
    private val confirmBackButton: ImageView
    private val confirmTitleView: TextView
    private val confirmSpaceView: View
    private val confirmButtonsLayout: AdMuteButtonsLayout
    internal val confirmPositiveButton: TextView
    internal val confirmNegativeButton: TextView
    internal val confirmPrivacyButton: ImageView

    private val feedbackContainer: RelativeLayout
    private val feedbackTitleView: TextView
    private val feedbackSpaceView: View
    internal val feedbackButtonsLayout: AdMuteButtonsLayout

    private val etcContainer: RelativeLayout
    private val logoView: ImageView
    private val blockTitleView: TextView

    init {
        // The layout must be inflated before any findViewById below. Each lookup is forced
        // non-null, so a layout without one of these ids fails here.
        View.inflate(context, R.layout.gfp__ad__ad_mute, this)

        confirmContainer = findViewById(R.id.gfp__ad__ad_mute_confirm_container)!!
        confirmBackButton = findViewById(R.id.gfp__ad__ad_mute_confirm_back_btn)!!
        confirmTitleView = findViewById(R.id.gfp__ad__ad_mute_confirm_title_view)!!
        confirmSpaceView = findViewById(R.id.gfp__ad__ad_mute_confirm_space_view)!!
        confirmButtonsLayout = findViewById(R.id.gfp__ad__ad_mute_confirm_buttons_view)!!
        confirmPositiveButton = findViewById(R.id.gfp__ad__ad_mute_confirm_positive_btn)!!
        confirmNegativeButton = findViewById(R.id.gfp__ad__ad_mute_confirm_negative_btn)!!
        confirmPrivacyButton = findViewById(R.id.gfp__ad__ad_mute_confirm_privacy_btn)!!

        feedbackContainer = findViewById(R.id.gfp__ad__ad_mute_feedback_container)!!
        feedbackTitleView = findViewById(R.id.gfp__ad__ad_mute_feedback_title_view)!!
        feedbackSpaceView = findViewById(R.id.gfp__ad__ad_mute_feedback_space_view)!!
        feedbackButtonsLayout = findViewById(R.id.gfp__ad__ad_mute_feedback_buttons_view)!!

        etcContainer = findViewById(R.id.gfp__ad__ad_mute_etc_container)!!
        logoView = findViewById(R.id.gfp__ad__ad_mute_naver_logo)!!
        blockTitleView = findViewById(R.id.gfp__ad__ad_mute_block_title_view)!!

        // Consume touches only while the mute overlay is shown
        setOnTouchListener { _, _ -> visibilityState != TYPE_VISIBLE_BUTTON }

        // Runs only after every view field is assigned, because both setters touch those views. At
        // this point feedbackItemViews is still empty.
        setTheme(Theme.LIGHT)
        setVisibilityState(TYPE_VISIBLE_BUTTON)

        // Keeps this view and all its children out of autofill.
        importantForAutofill = IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }

    /**
     * Hides all five toggled views first, so each state shows only its own set. A value outside
     * the four constants leaves everything hidden but is still stored and still gets the opaque
     * background.
     */
    fun setVisibilityState(value: Int) {
        adChoicesContainer.visibility = View.GONE
        logoView.visibility = View.GONE
        confirmContainer.visibility = View.GONE
        feedbackContainer.visibility = View.GONE
        blockTitleView.visibility = View.GONE
        when (value) {
            TYPE_VISIBLE_BUTTON -> {
                adChoicesContainer.visibility = View.VISIBLE
            }
            TYPE_CONFIRM_BLOCK -> {
                logoView.visibility = View.VISIBLE
                confirmContainer.visibility = View.VISIBLE
                // Sends a focus event from the panel title so accessibility services move to the
                // panel that just appeared.
                confirmTitleView.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
            }
            TYPE_REASON -> {
                logoView.visibility = View.VISIBLE
                feedbackContainer.visibility = View.VISIBLE
                feedbackTitleView.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
            }
            TYPE_BLOCK_TITLE -> {
                logoView.visibility = View.VISIBLE
                blockTitleView.visibility = View.VISIBLE
                blockTitleView.sendAccessibilityEvent(
                    AccessibilityEvent.TYPE_VIEW_FOCUSED
                )
            }
        }
        // Listeners run before visibilityState is updated, so a listener that reads
        // visibilityState still sees the previous state.
        listeners.forEach { listener ->
            listener.handleStatus(value)
        }
        visibilityState = value
        updateBackgroundColor()
    }

    /**
     * Applies one color set or the other to every themed child. In SYSTEM mode it reads the night
     * mode at the moment of the call, so a later change in system night mode is not picked up
     * until setTheme runs again.
     */
    fun setTheme(value: Theme) {
        theme = value

        if (isDarkTheme()) {
            logoView.setImageDrawable(
                getViewDrawable(R.drawable.gfp__ad__naver_text_logo_dark)
            )

            confirmBackButton.setImageDrawable(getViewDrawable(R.drawable.gfp__ad__ad_mute_back_dark))
            confirmTitleView.setTextColor(getViewColor(R.color.gfp__ad__ad_mute_font_color_dark))
            confirmPositiveButton.background = getViewDrawable(R.drawable.gfp__ad__ad_mute_positive_button_dark)
            confirmNegativeButton.background = getViewDrawable(R.drawable.gfp__ad__ad_mute_negative_button_dark)
            confirmNegativeButton.setTextColor(getViewColor(R.color.gfp__ad__ad_mute_font_color_dark))

            feedbackTitleView.setTextColor(getViewColor(R.color.gfp__ad__ad_mute_font_color_dark))
            feedbackItemViews.forEach { itemView ->
                itemView.background = getViewDrawable(R.drawable.gfp__ad__ad_mute_negative_button_dark)
                itemView.setTextColor(getViewColor(R.color.gfp__ad__ad_mute_font_color_dark))
            }

            blockTitleView.setTextColor(getViewColor(R.color.gfp__ad__ad_mute_block_title_color_dark))
        } else {
            logoView.setImageDrawable(
                getViewDrawable(R.drawable.gfp__ad__naver_text_logo_light)
            )

            confirmBackButton.setImageDrawable(getViewDrawable(R.drawable.gfp__ad__ad_mute_back_light))
            confirmTitleView.setTextColor(getViewColor(R.color.gfp__ad__ad_mute_font_color_light))
            confirmPositiveButton.background = getViewDrawable(R.drawable.gfp__ad__ad_mute_positive_button_light)
            confirmNegativeButton.background = getViewDrawable(R.drawable.gfp__ad__ad_mute_negative_button_light)
            confirmNegativeButton.setTextColor(getViewColor(R.color.gfp__ad__ad_mute_font_color_light))

            feedbackTitleView.setTextColor(getViewColor(R.color.gfp__ad__ad_mute_font_color_light))
            feedbackItemViews.forEach { itemView ->
                itemView.background = getViewDrawable(R.drawable.gfp__ad__ad_mute_negative_button_light)
                itemView.setTextColor(getViewColor(R.color.gfp__ad__ad_mute_font_color_light))
            }

            blockTitleView.setTextColor(
                getViewColor(R.color.gfp__ad__ad_mute_block_title_color_light)
            )
        }
        updateBackgroundColor()
    }

    /**
     * Follows the same dark check as the rest of the view, so the icon it returns depends on the
     * theme at the time of the call.
     */
    @DrawableRes
    internal fun getPrivacyIconResId(): Int =
        if (isDarkTheme()) R.drawable.gfp__ad__icon_privacy_dark else R.drawable.gfp__ad__icon_privacy_light

    /**
     * LIGHT and DARK are fixed. SYSTEM is dark only when the configuration's uiMode, masked with
     * UI_MODE_NIGHT_MASK, equals UI_MODE_NIGHT_YES. A null configuration therefore counts as
     * light.
     */
    private fun isDarkTheme(): Boolean {
        val configuration = context.resources.configuration
        return when (theme) {
            Theme.LIGHT -> false
            Theme.DARK -> true
            Theme.SYSTEM -> {
                val currentNightMode =
                    configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
                currentNightMode == Configuration.UI_MODE_NIGHT_YES
            }
        }
    }

    /**
     * Transparent in the button state so the ad underneath stays visible. In any other state it
     * uses the themed background color, with the SYSTEM case worked out the same way as in
     * isDarkTheme.
     */
    private fun updateBackgroundColor() {
        val backgroundColor: Int = when (visibilityState) {
            TYPE_VISIBLE_BUTTON -> Color.TRANSPARENT
            else -> {
                when (theme) {
                    Theme.LIGHT -> getViewColor(R.color.gfp__ad__ad_mute_background_color_light)
                    Theme.DARK -> getViewColor(R.color.gfp__ad__ad_mute_background_color_dark)
                    Theme.SYSTEM -> {
                        val configuration = context.resources.configuration
                        val currentNightMode =
                            configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
                        if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                            getViewColor(R.color.gfp__ad__ad_mute_background_color_dark)
                        } else {
                            getViewColor(R.color.gfp__ad__ad_mute_background_color_light)
                        }
                    }
                }
            }
        }
        setBackgroundColor(backgroundColor)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize chooses between the suggested minimum and the measure spec, so width and
        // height are the sizes this view will report at the end.
        val width = View.resolveSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)

        // Both thresholds subtract the top and bottom vertical space, so they can be compared
        // directly with heightMinusMargins.
        val smallBaseHeight =
            getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_small_base_height) - (
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_vertical_space) * 2
            )
        val baseHeight =
            getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_height) - (
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_vertical_space) * 2
            )

        val heightMinusMargins = height -
            (getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_vertical_space) * 2)

        val titleHeight: Float
        val buttonsHeight: Float
        val confirmFontSize: Float
        val buttonFontSize: Float
        val contentHeight: Float

        // Below the small threshold, everything scales with the height. For example, with
        // heightMinusMargins 100 px at density 2, the title is 28, the buttons are 56.6667, the
        // title font is 28 minus floor(4) = 24, the button font is 24 minus floor(2) = 22, and the
        // spacer is 100 minus 84.6667, which toInt turns into 15.
        if (heightMinusMargins < smallBaseHeight) {
            titleHeight = heightMinusMargins * 0.28f
            buttonsHeight = heightMinusMargins * 0.566667f
            confirmFontSize = titleHeight - floor(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    2f, context.resources.displayMetrics
                )
            )
            buttonFontSize = confirmFontSize - floor(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    1f, context.resources.displayMetrics
                )
            )
            contentHeight = heightMinusMargins.toFloat()
        } else if (heightMinusMargins < baseHeight) {
            titleHeight =
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_title_height).toFloat()
            buttonsHeight =
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_button_height).toFloat()
            confirmFontSize =
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_title_text_size).toFloat()
            buttonFontSize =
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_button_text_size).toFloat()
            contentHeight = smallBaseHeight.toFloat()
        } else {
            titleHeight =
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_title_height).toFloat()
            buttonsHeight =
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_button_height).toFloat()
            confirmFontSize =
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_title_text_size).toFloat()
            buttonFontSize =
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_base_button_text_size).toFloat()
            contentHeight = baseHeight.toFloat()
        }

        // Whatever content height is left after the title and buttons goes to the spacer. In the
        // fixed branches this can be negative if the dimens do not add up.
        val spaceHeight = contentHeight - (titleHeight + buttonsHeight)

        // The choices container is measured at its own layout-param size, not at this view's size.
        measureView(
            adChoicesContainer,
            adChoicesContainer.layoutParams.width,
            adChoicesContainer.layoutParams.height
        )
        measureView(etcContainer, width, height)

        // These heights and text sizes are set before measureView(feedbackContainer) so that its
        // measurement uses them.
        feedbackTitleView.layoutParams.height = titleHeight.toInt()
        feedbackTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmFontSize)
        feedbackSpaceView.layoutParams.height = spaceHeight.toInt()

        feedbackItemViews.forEach { itemView ->
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize)
        }

        feedbackButtonsLayout.childHeight = buttonsHeight
        // Prefers one column if the title, the spacer and a one-column button block leave more
        // than twice the minimum margin of the full height. If not, it tries two columns. If
        // neither fits, it stores -1. This check uses height, not heightMinusMargins.
        val columnSize = when {
            height.toFloat() - (titleHeight + spaceHeight + feedbackButtonsLayout.computeHeight(1)) >
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_feedback_list_min_vertical_margin) * 2 ->
                1
            height.toFloat() - (titleHeight + spaceHeight + feedbackButtonsLayout.computeHeight(2)) >
                getViewDimensionPixelSize(R.dimen.gfp__ad__ad_mute_feedback_list_min_vertical_margin) * 2 ->
                2
            else -> -1
        }
        feedbackButtonsLayout.columnSize = columnSize

        measureView(feedbackContainer, width, height)

        confirmSpaceView.layoutParams.height = spaceHeight.toInt()
        confirmTitleView.layoutParams.height = titleHeight.toInt()
        confirmTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, confirmFontSize)

        confirmPositiveButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize)
        confirmNegativeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, buttonFontSize)

        confirmButtonsLayout.childHeight = buttonsHeight
        // The confirm buttons reuse the column count chosen for the feedback list, so both panels
        // lay out their buttons the same way.
        confirmButtonsLayout.columnSize = feedbackButtonsLayout.columnSize

        measureView(confirmContainer, width, height)

        // The view always reports the resolved spec size, whatever its children measured.
        setMeasuredDimension(width, height)
    }

    companion object {
        /**
         * States used by setVisibilityState and the touch listener. Only 1 counts as the
         * non-blocking button state.
         */
        const val TYPE_VISIBLE_BUTTON = 1
        const val TYPE_CONFIRM_BLOCK = 2
        const val TYPE_REASON = 3
        const val TYPE_BLOCK_TITLE = 4
    }
}
