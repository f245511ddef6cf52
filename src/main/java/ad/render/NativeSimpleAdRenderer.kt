/*
 * Renders a simple native ad whose body is an MRAID media view, with a styled background behind it
 * and an ad choices and mute panel over it. Both bind and render go through applyBackground, which
 * adds or updates the background layer from the app style and then runs the base render. That
 * render calls bindMediaView, which places the MRAID view and hands it, with background callbacks,
 * to the active renderer. It also calls setupAdChoices, which fills the mute view and mounts it in
 * the ad view's additional container.
 */
package ad.render

import ad.view.MaxWidthFrameLayout
import ad.view.Theme
import ad.view.ThemeConstants
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import ads2.ShadowView
import ads2.dpToPx
import ads2.getDimensionPixelSize
import ads2.getResColor
import ads2.getResDrawable
import ads2.getResString
import app.click.DispatchingClickListener
import app.dispatch6.MultiHandler
import app.tasks.Preconditions
import com.naver.gfpsdk.GfpAdChoicesView
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.internal.AdChoice
import java.util.Objects
import mraid.MraidLayoutView
import com.quavibex.secondhandstore.R.color as ColorRes
import com.quavibex.secondhandstore.R.dimen as DimenRes
import com.quavibex.secondhandstore.R.drawable as DrawableRes
import com.quavibex.secondhandstore.R.string as StringRes
import span.IconSpan
import style.AppInfo2
import vast.ParcelHelper

/**
 * @param styleProvider 배경 스타일 정보를 사용하기 위한 참조
 */
class NativeSimpleAdRenderer(
    requestBundle: AdRequestBundle,
    labelConfig: AdChoice?,
    themeConstants: ThemeConstants?,
    defaultRenderer: BaseAdRenderer?,
    val styleProvider: AppInfo2,
) : BaseNativeAdRenderer(requestBundle, labelConfig, themeConstants, defaultRenderer) {

    /**
     * Skips the base bind and goes through applyBackground, so binding and rendering do the same
     * work.
     */
    override fun bind(context: Context, o: RenderingOptions, handler: MultiHandler?) {
        applyBackground(context, o as NativeSimpleAdRenderingOptions, handler)
    }

    /**
     * Valid only after bindMediaView in the same render pass; reset clears mediaContainer, so a
     * call right after a reset returns null.
     */
    override fun createView(o: NativeSimpleAdRenderingOptions): View? = mediaContainer


    override fun render(context: Context, options: NativeSimpleAdRenderingOptions, handler: MultiHandler?) {
        applyBackground(context, options, handler)
    }

    override fun bindMediaView(
        context: Context,
        options: NativeSimpleAdRenderingOptions,
        adMuteView: AdMuteView?,
        handler: MultiHandler?
    ) {
        // checkNotNull throws when getActiveRenderer returns null, before anything is placed.
        val activeRenderer = Preconditions.checkNotNull(getActiveRenderer())
        val simpleAdView = options.adView
        val mraid = placeMraidView(context, options)

        // 리치미디어 정보 적용 및 배경 설정 정보 갱신을 위한 렌더링 옵션 조합
        val backgroundStyle = styleProvider.getStyle(context)
        // runCatching turns a colour string that Color.parseColor rejects into null, so a bad
        // value falls back to #F5F6F8, the same as a missing style or colour.
        val bgColor = runCatching { backgroundStyle?.bgColor?.let { Color.parseColor(it) } }.getOrNull()
        val backgroundColor = bgColor ?: Color.parseColor("#F5F6F8")
        val backgroundAlpha = backgroundStyle?.alpha
        // The ad view's own margin and alpha update methods are passed as callbacks, so the rich
        // media renderer can change the background after rendering; a missing alpha becomes 0.
        val richMediaOptions = RichMediaRenderingOptions(
            simpleAdView::updateBackgroundMargins,
            simpleAdView::updateBackgroundAlpha,
            backgroundColor,
            backgroundAlpha ?: 0.0f
        )
        // themeSource must be a non-null Theme, or the cast throws before anything is rendered.
        val extensionOption = MediaExtensionRenderingOptions(
            Objects.requireNonNull(themeSource as Theme),
            richMediaOptions
        )
        activeRenderer.render(
            context,
            MediaRenderingOptions(
                options.clickHandler, mraid,
                extensionOption,
                adMuteView
            ), handler
        )
    }

    override fun setupAdChoices(
        adMuteView: AdMuteView,
        options: NativeSimpleAdRenderingOptions,
        adChoiceType: Int
    ) {
        val theme = themeSource as Theme
        val adCount = options.nativeSimpleAdOptions.adCount
        val positiveButton = adMuteView.confirmPositiveButton
        val negativeButton = adMuteView.confirmNegativeButton
        // Only type 3 (privacy and mute) shows the privacy button and replaces the button texts;
        // the other types keep the view's own texts and give the negative button a different
        // action code.
        if (adChoiceType == 3) {
            adMuteView.confirmPrivacyButton.apply {
                visibility = 0
                setOnClickListener(AdMuteViewClickListener(0, adMuteView))
            }
            positiveButton.text = getResString(StringRes.gfp__ad__ad_mute_positive_text_with_privacy, adMuteView)
            val negativeText =
                SpannableString(getResString(StringRes.gfp__ad__ad_mute_negative_text_with_privacy, adMuteView))
            // The icon span replaces the last character of the negative text, so that string must
            // not be empty; flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            val spanContext = adMuteView.context
            // 문구 끝에 프라이버시 아이콘을 붙인다.
            negativeText.setSpan(
                IconSpan(spanContext, DrawableRes.gfp__ad__icon_privacy_beside_text, 0.0f, 0.0f),
                negativeText.length - 1,
                negativeText.length,
                33
            )
            negativeButton.text = negativeText
            negativeButton.contentDescription =
                getResString(StringRes.gfp__ad__ad_mute_negative_text_with_privacy_desc, adMuteView)
            negativeButton.setOnClickListener(AdMuteViewClickListener(1, adMuteView))
        } else {
            negativeButton.setOnClickListener(AdMuteViewClickListener(2, adMuteView))
        }
        // The positive button gets the same action for every type.
        positiveButton.setOnClickListener(AdMuteViewClickListener(3, adMuteView))
        val feedbackButtons = adMuteView.feedbackItemViews
        // The item list and the container are both cleared before the loop, so a repeated setup
        // does not duplicate feedback buttons.
        feedbackButtons.clear()
        val feedbackContainer = adMuteView.feedbackButtonsLayout
        feedbackContainer.removeAllViews()
        // Builds one button per reason, in list order: 15dp centred text, light colours,
        // horizontal padding only, and a click that passes the reason to the mute view.
        for (feedback in FetchQueue.reasons) {
            val button = TextView(adMuteView.context)
            button.setTextSize(1, 15.0f)
            button.setTextColor(getResColor(ColorRes.gfp__ad__ad_mute_font_color_light, button))
            button.text = feedback.desc
            button.gravity = 17
            button.background = getResDrawable(DrawableRes.gfp__ad__ad_mute_negative_button_light, button)
            button.setOnClickListener(DispatchingClickListener(21, adMuteView, feedback))
            button.setPadding(
                getDimensionPixelSize(DimenRes.gfp__ad__ad_mute_button_horizontal_space, adMuteView),
                0,
                getDimensionPixelSize(DimenRes.gfp__ad__ad_mute_button_horizontal_space, adMuteView),
                0
            )
            button.includeFontPadding = false
            feedbackButtons.add(button)
            feedbackContainer.addView(button)
        }
        adMuteView.setTheme(theme)

        adMuteView.adChoicesIcon?.apply {
            adMuteView.removeView(this)
        }
        adMuteView.adChoicesIcon = ImageView(adMuteView.context).apply {
            layoutParams = FrameLayout.LayoutParams(-2, -2)
            contentDescription = resources.getString(StringRes.gfp__ad__ad_mute_icon_desc)
        }
        val adChoicesView = GfpAdChoicesView(adMuteView.context).apply {
            val calculatedLayoutParams = FrameLayout.LayoutParams(-2, -2)
            val rightMargin = getDimensionPixelSize(DimenRes.gfp__ad__ad_choice_right_margin, this)
            val topMargin = getDimensionPixelSize(DimenRes.gfp__ad__ad_choice_top_margin, this)
            // The right margin is used on both sides and the top margin on top and bottom.
            val (horizontalMargin, verticalMargin) = Pair(rightMargin, topMargin)
            calculatedLayoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
            // Gravity follows adCount: 0 is top-left, 2 bottom-left, 3 bottom-right, and 1 or any
            // other value top-right.
            calculatedLayoutParams.gravity = when (adCount) {
                0 -> 51
                2 -> 83
                3 -> 85
                else -> 53
            }

            this.layoutParams = calculatedLayoutParams
        }
        adMuteView.adChoicesContainer.apply {
            removeAllViews()
            addView(adChoicesView)
        }
        val privacyIcon = adMuteView.adChoicesIcon
        if (privacyIcon != null) {
            val adChoicesContext = adChoicesView.context
            val resolvedTheme = adMuteView.theme
            val isDarkMode = when (resolvedTheme) {
                Theme.LIGHT -> {
                    false
                }

                Theme.DARK -> {
                    true
                }

                Theme.SYSTEM -> {
                    val configuration = adChoicesContext.resources.configuration
                    configuration != null && (configuration.uiMode and 0x30) == 32
                }
            }
            // The icon kind is looked up in ActionSwitchMap.indexes with the value
            // ParcelHelper.checkedDecrement returns for adChoiceType. Kind 1 is the mute-and-close
            // icon, 2 the view's privacy icon and 3 the opt-out close icon; any other kind throws
            // NoWhenBranchMatchedException.
            val optendIconId = when (ActionSwitchMap.indexes[ParcelHelper.checkedDecrement(adChoiceType)]) {
                1 -> {
                    when (adMuteView.theme) {
                        Theme.LIGHT -> {
                            DrawableRes.gfp__ad__ad_mute_ad_and_close_light
                        }

                        Theme.DARK -> {
                            DrawableRes.gfp__ad__ad_mute_ad_and_close_dark
                        }

                        Theme.SYSTEM -> {
                            // Under SYSTEM the night bits of uiMode (mask 0x30, value 32) select
                            // the dark icon; a null configuration falls back to the light one.
                            val configuration = adMuteView.context.resources.configuration
                            if (configuration != null && (configuration.uiMode and 0x30) == 32) {
                                DrawableRes.gfp__ad__ad_mute_ad_and_close_dark
                            } else {
                                DrawableRes.gfp__ad__ad_mute_ad_and_close_light
                            }
                        }
                    }
                }

                2 -> {
                    adMuteView.getPrivacyIconResId()
                }

                3 -> {
                    when (adMuteView.theme) {
                        Theme.LIGHT -> {
                            DrawableRes.gfp__ad__optout_close_light
                        }

                        Theme.DARK -> {
                            DrawableRes.gfp__ad__optout_close_dark
                        }

                        Theme.SYSTEM -> {
                            val configuration = adMuteView.context.resources.configuration
                            if (configuration != null && (configuration.uiMode and 0x30) == 32) {
                                DrawableRes.gfp__ad__optout_close_dark
                            } else {
                                DrawableRes.gfp__ad__optout_close_light
                            }
                        }
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
            privacyIcon.apply {
                this.setImageResource(optendIconId)
            }
        }
        // The whole ad choices view takes the click, not only the icon, and its listener receives
        // adChoiceType.
        adChoicesView.addView(adMuteView.adChoicesIcon)
        adChoicesView.setOnClickListener(AdChoiceClickListener(adChoiceType, adMuteView))
        // The container is emptied first, so it holds only this mute view.
        options.adView.additionalContainer.also {
            it.removeAllViews()
            it.addView(adMuteView)
        }
    }

    /**
     * Does the background work only when the ad view already has a background container or the app
     * supplies a style; otherwise it goes straight to the base render. An existing first child of
     * the container is reused and restyled. If there is none, a new container with a ShadowView is
     * built. In either case the container ends up as the ad view's bottom child.
     */
    fun applyBackground(context: Context, input: NativeSimpleAdRenderingOptions, handler: MultiHandler?) {
        val backgroundData = styleProvider.getStyle(context)
        val simpleAdView = input.adView
        // 뷰가 사용되었거나 앱 채널에서 스타일 정보가 연동되었다면 배경 생성
        if (simpleAdView.backgroundContainer != null || backgroundData != null) {
            // Match-parent params whose four margins come from the style, converted from dp.
            val layoutParams = FrameLayout.LayoutParams(-1, -1).apply {
                val leftMarginValue =
                    simpleAdView.dpToPx(GfpNativeSimpleAdView.toFloatOrZero(simpleAdView, backgroundData?.leftMargin))
                val topMarginValue =
                    simpleAdView.dpToPx(GfpNativeSimpleAdView.toFloatOrZero(simpleAdView, backgroundData?.topMargin))
                val rightMarginValue =
                    simpleAdView.dpToPx(GfpNativeSimpleAdView.toFloatOrZero(simpleAdView, backgroundData?.rightMargin))
                val bottomMarginValue =
                    simpleAdView.dpToPx(
                        GfpNativeSimpleAdView.toFloatOrZero(
                            simpleAdView,
                            backgroundData?.bottomMargin
                        )
                    )
                setMargins(leftMarginValue, topMarginValue, rightMarginValue, bottomMarginValue)
            }
            simpleAdView.backgroundLayoutParams = layoutParams
            val existingBackgroundContainer = simpleAdView.backgroundContainer
            // applyMargin holds the reused child when the container has one; it stays null both
            // when there is no container and when the container is empty, and null leads to a new
            // container below.
            val bgColor = existingBackgroundContainer?.getChildAt(0)
            val applyMargin = existingBackgroundContainer?.run {
                if (bgColor != null) {
                    bgColor.apply {
                        this.layoutParams = simpleAdView.backgroundLayoutParams
                        if (this is ShadowView) {
                            applyStyle(backgroundData)
                        }
                    }
                } else {
                    null
                }
            }
            // 기존 배경 뷰가 없는 상황... 다시 생성
            val activeContext = simpleAdView.context
            if (applyMargin == null) {
                // The new container is match-parent and centred, capped at the style's maxWidth;
                // the ShadowView goes in at index 0 so it sits behind anything else the container
                // holds.
                simpleAdView.backgroundContainer = MaxWidthFrameLayout(activeContext, null, 0).apply {
                    maxWidth = dpToPx(
                        GfpNativeSimpleAdView.toFloatOrZero(
                            simpleAdView,
                            backgroundData?.maxWidth
                        )
                    )
                    this.layoutParams = FrameLayout.LayoutParams(-1, -1, 17)
                }
                ShadowView(activeContext).apply {
                    applyStyle(backgroundData)
                    this.layoutParams = simpleAdView.backgroundLayoutParams
                }.also {
                    simpleAdView.backgroundContainer?.addView(it, 0)
                }
            }
            // 배경 레이아웃 적용
            simpleAdView.backgroundContainer?.let {
                // Removing before adding avoids the exception for adding a view that already has a
                // parent, and index 0 keeps the background behind the ad content.
                simpleAdView.removeView(it)
                simpleAdView.addView(it, 0)
                it.clipChildren = false
            }
            // Clipping is turned off on the container, the ad view and its parent so that the
            // background and its shadow may draw past their bounds.
            simpleAdView.clipChildren = false
            val parentView = simpleAdView.parent
            if (parentView != null && parentView is ViewGroup) {
                parentView.clipChildren = false
            }
        }
        // The base render runs last, once the background is in place; its reset leaves the
        // background container untouched.
        super.render(context, input, handler)
    }
}
