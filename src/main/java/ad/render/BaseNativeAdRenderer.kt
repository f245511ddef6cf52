/*
 * Renders a native ad in fixed steps that subclasses fill in. render clears the previous state,
 * decides which ad choices to offer and builds an AdMuteView when any apply. It then lets the
 * subclass bind the media view and create the main view, and finally attaches click listeners to
 * the asset views. reset undoes every binding render makes and keeps the mute view's visibility
 * state for the next render. bindMediaView runs before createView, so createView may return a view
 * that bindMediaView set up.
 */
package ad.render

import ad.view.AdContainerLayout2
import ad.view.ThemeConstants
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.dispatch6.MultiHandler
import app.tasks.Preconditions
import app.replay.AdBase
import ad.callback.ChoiceCallback
import cleanup.NativeDataParser
import com.naver.gfpsdk.internal.AdChoice
import mraid.MraidLayoutView

/**
 * @param defaultRenderer 미디어뷰에 적용할 기본 렌더러
 */
abstract class BaseNativeAdRenderer(
    requestBundle: AdRequestBundle,
    private val labelConfig: AdChoice?,
    protected val themeSource: ThemeConstants?,
    protected val defaultRenderer: BaseAdRenderer?
) : AdBase(requestBundle, 3) {

    val overrideRenderer: BaseAdRenderer? = null

    /**
     * Both are null when no label config was given.
     */
    internal val labelText: String? = labelConfig?.privacy
    internal val muteTrackingUrl: String? = labelConfig?.mute

    /** Gets the ad events (the hub the renderer was bound with). */
    val adEventListener: MultiHandler?
        get() = multiHandler

    /**
     * Kept across renders: reset copies it from the old mute view, and render applies it to the
     * new mute view and to the main view's accessibility.
     */
    private var accessibilityMode = 1
    internal var mainView: View? = null
    protected var mediaContainer: AdContainerLayout2? = null

    private val statusListener: StatusCallback = StatusCallback(this, 1)
    private val clickableViews = ArrayList<View>()

    private var adMuteView: AdMuteView? = null

    override fun bind(context: Context, o: RenderingOptions, multiHandler: MultiHandler?) {
        this.render(context, o as NativeSimpleAdRenderingOptions, multiHandler)
    }

    /**
     * Listeners are cleared before the list is emptied, so the released views no longer call back
     * into this renderer; the mute view's listeners are detached before it is released.
     */
    override fun reset() {
        this.mainView = null
        for (clickableView in clickableViews) {
            clickableView.setOnClickListener(null)
        }
        clickableViews.clear()
        getActiveRenderer()?.reset()
        mediaContainer?.removeAllViews()
        mediaContainer = null
        adMuteView?.let {
            it.listeners.remove(statusListener)
            it.adMuteListener = null
            this.accessibilityMode = it.visibilityState
            NativeDataParser.release(it)
        }
        adMuteView = null
        // Nulled last; render assigns it again after its own call to reset.
        this.multiHandler = null
    }

    abstract fun createView(options: NativeSimpleAdRenderingOptions): View?

    abstract fun bindMediaView(
        context: Context,
        options: NativeSimpleAdRenderingOptions,
        adMuteView: AdMuteView?,
        handler: MultiHandler?
    )

    abstract fun setupAdChoices(
        adMuteView: AdMuteView,
        options: NativeSimpleAdRenderingOptions,
        adChoiceType: Int
    )

    open fun render(context: Context, simpleOptions: NativeSimpleAdRenderingOptions, handler: MultiHandler?) {
        // reset must run first because it nulls multiHandler, which would otherwise wipe the
        // handler assigned just below.
        reset()
        clickHandler = simpleOptions.clickHandler
        multiHandler = handler
        // 0: 없음, 1: 뮤트만, 2: 프라이버시만, 3: 둘 다
        var adChoiceType = 0
        if (labelConfig != null) {
            // A blank value counts as absent: privacy "p" with mute " " gives 2, and two blank
            // values leave 0, so no mute view is built.
            val (privacy, mute) = Pair(labelConfig.privacy, labelConfig.mute)
            if (privacy.isNotBlank() && mute.isNotBlank()) {
                adChoiceType = 3
            } else if (privacy.isNotBlank()) {
                adChoiceType = 2
            } else if (mute.isNotBlank()) {
                adChoiceType = 1
            }
        }
        if (adChoiceType != 0) {
            val muteView = AdMuteView(context)
            adMuteView = muteView
            setupAdChoices(muteView, simpleOptions, adChoiceType)
            muteView.setVisibilityState(accessibilityMode)
            muteView.listeners.add(statusListener)
            muteView.adMuteListener = ChoiceCallback(this@BaseNativeAdRenderer, context, false)
        }
        // 광고 뷰와 렌더링 옵션을 사용해 광고 미디어뷰 영역을 생성한다.
        bindMediaView(context, simpleOptions, adMuteView, handler)
        // When accessibilityMode is 1, the view is marked important for accessibility and sent a
        // focus event; any other value hides the view and its descendants from accessibility
        // services.
        this.mainView = createView(simpleOptions)?.also {
            if (accessibilityMode != 1) {
                it.setImportantForAccessibility(4)
            } else {
                it.setImportantForAccessibility(1)
                it.sendAccessibilityEvent(8)
            }
        }
        // For the same key a label resource wins over an image resource; a key with neither, or
        // with a null config, gets no listener and is not tracked for reset.
        for ((key, value) in simpleOptions.clickableViews) {
            val imageResource: ConfigProvider?
            val resolvedImages = this.requestBundle as AdRequestBundle
            val labelResource = resolvedImages.resolvedLabelResources[key] as LabelResource?
            if (labelResource != null) {
                imageResource = labelResource
            } else {
                imageResource = resolvedImages.resolvedImageResources[key] as ConfigProvider?
            }
            if (imageResource != null) {
                imageResource.config?.let {
                    clickableViews.add(value)
                    value.setOnClickListener(
                        AssetClickListener(this, context, it)
                    )
                }
            }
        }
    }

    fun getActiveRenderer(): BaseAdRenderer? {
        return overrideRenderer ?: defaultRenderer
    }

    /** The ad view's media view becomes the media container and holds one new MRAID view, for the media renderer to draw into. */
    protected fun placeMraidView(context: Context, options: NativeSimpleAdRenderingOptions): MraidLayoutView {
        // Throws when the ad view has no media view; the old children are removed so the container
        // holds only the new MRAID view, sized to its content and centred.
        val adMediaView = Preconditions.checkNotNull(options.adView.mediaView)
        mediaContainer = adMediaView
        val mraid = MraidLayoutView(context, 1).apply { layoutParams = FrameLayout.LayoutParams(-2, -2, 17) }
        adMediaView.removeAllViews()
        adMediaView.addView(mraid)
        return mraid
    }
}
