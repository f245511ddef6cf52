package ad.render

import android.content.Context
import android.graphics.drawable.Drawable
import app.dispatch6.MultiHandler
import app.replay.AdBase

/**
 * The base of a media renderer (NativeImageAd, the out-stream video renderer): it renders the
 * native ad's media into the media view that the native renderer hands it. [type] tells the media
 * kind (the ad's media info falls back to 4 when it is 0).
 */
abstract class BaseAdRenderer(requestBundle: AdRequestBundle, open val type: Int) : AdBase(requestBundle, 3) {

    /** Takes the click handler and the hub the media reports through; subclasses fill the view. */
    open fun render(context: Context, options: MediaRenderingOptions, handler: MultiHandler?) {
        clickHandler = options.clickHandler
        multiHandler = handler
    }

    /** Width over height of the media. */
    abstract fun getAspectRatio(): Float

    /** A small image of the media, when it has one. */
    open fun getThumbnail(): Drawable? = null

    /** The media's video controller (GfpMediaData.videoController, TimedAd.buildInfo); none for an image. */
    open fun getSizeInfo(): media.ResultParser? = null
}
