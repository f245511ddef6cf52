package mraid

import android.content.Context
import android.graphics.Rect
import android.view.View
import app.replay.ConsentRequestParams

/**
 * The MRAID controller of an ad web view ([adView]): it tells the page, through [mediator], its
 * placement, screen metrics and view state (FormatHelper's numbers: 1 loading, 2 default,
 * 3 resized, 4 expanded, 5 hidden), and carries out the page's MRAID close.
 */
class AdController(val mediator: MraidMediator, val adView: View, val placementType: Int) {

    var viewState = 1

    /** Where the ad sat in its default state; kept from the first layout on. */
    private var defaultPosition: Rect? = null
    private var lastPosition: Rect? = null

    fun context(): Context = adView.context

    /** Sends the screen size, the root view's size, and the ad's current and default positions (in dp). */
    fun refreshLayout() {
        val metrics = context().resources.displayMetrics
        val location = IntArray(2)
        adView.getLocationOnScreen(location)
        val current = toDp(Rect(location[0], location[1], location[0] + adView.width, location[1] + adView.height))
        val root = adView.rootView
        if (defaultPosition == null || viewState == 2) {
            defaultPosition = current
        }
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

    /** MRAID close: an expanded or resized ad goes back to default, a default ad becomes hidden. */
    fun close() {
        viewState = when (viewState) {
            3, 4 -> 2
            2 -> 5
            else -> return
        }
        refreshLayout()
        refreshState()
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
