package mraid

import ad.render.NdaAdWebView
import ad.webview.BaseAdWebView
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.platform.ConsumerStub
import app.replay.ConsentRequestParams
import java.lang.ref.WeakReference

/**
 * The MRAID controller of an ad web view ([adView]): it tells the page, through [mediator], its
 * placement, screen metrics and view state (FormatHelper's numbers: 1 loading, 2 default,
 * 3 resized, 4 expanded, 5 hidden), and carries out the page's MRAID commands (the hub's
 * handleUri reads them from mraid: URLs: open, close, resize, expand, setOrientationProperties,
 * playVideo, unload). The ad web view sits in [container] until it is resized or expanded into
 * [expandContainer]; an expand shows that in [expandDialog]. [host] is the web view controller
 * the ad was loaded by.
 */
class AdController(
    val context: Context,
    val activityRef: WeakReference<Activity?>,
    val adView: BaseAdWebView,
    val container: FrameLayout,
    val webViewFactory: () -> BaseAdWebView,
    val host: NdaAdWebView,
) {
    /** The banner's web view is an inline placement (1; 2 is interstitial). */
    val placementType = 1

    /** The host context the mediator is made with is not read by it. */
    val mediator = MraidMediator(ConsumerStub(9), false).apply { delegate = adView }

    /** The bridge of an expand's second web view (two-part expand), and that web view. */
    val twoPartMediator = MraidMediator(ConsumerStub(9), false)
    var twoPartWebView: BaseAdWebView? = null

    var viewState = 1

    /** Sends the page the device's audio volume when it changes. */
    val volumeCallback = AudioVolumeTracker.VolumeCallback { mediator.sendAudioVolume(it) }

    /** The last layout in pixels: maxSize is the root view's rect, defaultPosition the ad's default rect. */
    var pixelMetrics = ConsentRequestParams()

    /** The resized or expanded ad's frame with its close button. */
    val expandContainer = MraidLayoutView(context, 0)

    /** The screen's content view that a resized ad is laid over. */
    val resizeParent: Lazy<ViewGroup?> = lazy { adView.rootView.findViewById<ViewGroup>(android.R.id.content) }

    val expandDialog: Dialog? = activityRef.get()?.let { activity ->
        Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setOnKeyListener(BackKeyListener(this@AdController))
        }
    }

    /** The listener of the second web view: its clicks are the ad's, its MRAID close closes the ad. */
    val twoPartListener = object : BaseAdWebView.AdWebViewListener {
        override fun handleUri(uri: Uri) {
            if (uri.scheme == "mraid" && uri.host == "close") close()
        }

        override fun onAdClicked() {
            host.adListener?.onAdClicked()
        }
    }

    /** Where the ad sat in its default state; kept from the first layout on. */
    private var defaultPosition: Rect? = null
    private var lastPosition: Rect? = null

    fun context(): Context = context

    /** Sends the screen size, the root view's size, and the ad's current and default positions (in dp). */
    fun refreshLayout() {
        val metrics = context().resources.displayMetrics
        val location = IntArray(2)
        adView.getLocationOnScreen(location)
        val current = toDp(Rect(location[0], location[1], location[0] + adView.width, location[1] + adView.height))
        val root = adView.rootView
        if (defaultPosition == null || viewState == 2) {
            defaultPosition = current
            pixelMetrics.defaultPosition = Rect(location[0], location[1], location[0] + adView.width, location[1] + adView.height)
        }
        val rootLocation = IntArray(2)
        root.getLocationOnScreen(rootLocation)
        pixelMetrics.maxSize = Rect(rootLocation[0], rootLocation[1], rootLocation[0] + root.width, rootLocation[1] + root.height)
        val params = ConsentRequestParams().apply {
            screenSize = toDp(Rect(0, 0, metrics.widthPixels, metrics.heightPixels))
            maxSize = toDp(Rect(0, 0, root.width, root.height))
            currentPosition = current
            this.defaultPosition = this@AdController.defaultPosition
        }
        mediator.setScreenMetrics(params)
        if (lastPosition != null && (lastPosition!!.width() != current.width() || lastPosition!!.height() != current.height())) {
            mediator.notifySizeChangeEvent(params)
        }
        lastPosition = current
    }

    fun refreshState() {
        mediator.notifyViewState(viewState)
    }

    /** Sets the view state and tells the page the layout and the new state. */
    fun updateViewState(state: Int) {
        viewState = state
        refreshLayout()
        refreshState()
    }

    /** MRAID's error event for the command that failed. */
    fun notifyError(message: String, command: Int) {
        app.bridge.PlayerWrapper.runScript(
            mediator,
            "notifyErrorEvent('" + message + "', '" + formatting.FormatHelper.commandName(command) + "')"
        )
    }

    /** MRAID open: the url is opened as the ad's click. */
    fun open(options: Map<String, String>) {
        val url = options["url"] ?: return
        if (adView.clickHandler.handleClick(context, url)) {
            host.adListener?.onAdClicked()
        }
    }

    /** MRAID close: an expanded or resized ad goes back to default, a default ad becomes hidden. */
    fun close() {
        viewState = when (viewState) {
            3, 4 -> 2
            2 -> 5
            else -> return
        }
        if (expandContainer.parent != null || expandDialog?.isShowing == true) {
            expandDialog?.dismiss()
            expandContainer.contentContainer.removeAllViews()
            cleanup.NativeDataParser.release(expandContainer)
            twoPartWebView?.destroy()
            twoPartWebView = null
            if (adView.parent == null) container.addView(adView)
        }
        refreshLayout()
        refreshState()
    }

    /** MRAID setOrientationProperties: forceOrientation portrait or landscape locks the activity, none unlocks it. */
    fun setOrientationProperties(options: Map<String, String>) {
        val activity = activityRef.get() ?: return
        activity.requestedOrientation = when (options["forceOrientation"]) {
            "portrait" -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            "landscape" -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /** MRAID playVideo: the uri is handed to a video player. */
    fun playVideo(options: Map<String, String>) {
        val uri = options["uri"] ?: return
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(uri), "video/*")
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }.onFailure { notifyError("Unable to play the video.", 6) }
    }

    private fun toDp(rect: Rect): Rect {
        val density = context().resources.displayMetrics.density
        return Rect(
            (rect.left / density).toInt(),
            (rect.top / density).toInt(),
            (rect.right / density).toInt(),
            (rect.bottom / density).toInt(),
        )
    }
}
