package media

import android.graphics.Rect

/** What a media view's viewability observer reports to: whether the view can be seen, and how much of it shows (percent) and where. */
interface MediaViewController {
    fun setViewable(viewable: Boolean)

    fun updateExposure(exposedPercentage: Double, visibleRect: Rect?)
}
