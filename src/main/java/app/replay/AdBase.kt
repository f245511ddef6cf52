package app.replay

import ad.render.AdErrorListener
import ad.render.AdEventBase
import ad.render.RenderEventKind
import ad.render.AdEventListener
import ad.render.AdRequestBundle
import ad.render.RenderingOptions
import android.content.Context
import app.dispatch6.MultiHandler
import app.util.ClickHandler

/**
 * The base of a resolved ad (kind 2: the loaded-ad wrappers HtmlAdWrapper and TimedAd) and of its
 * renderer (kind 3: WebViewAdRenderer, BaseNativeAdRenderer). The renderer reports through the
 * MultiHandler it is given; the hub's onAdError/onAdEvent hand what it gets to its target's
 * [callback] and [listener] (kind 25 is built on a TimedAd for that).
 */
abstract class AdBase(val requestBundle: AdRequestBundle, val kind: Int) {

    val bundle: AdRequestBundle
        get() = requestBundle

    /** Opens the ad's clicks; set from the rendering options when loading. */
    var clickHandler: ClickHandler? = null

    /** Gets the errors (the wrapper's adapter; a renderer's MultiHandler). */
    var callback: AdErrorListener? = null

    /** Gets the events (clicks, mutes, loads...). */
    var listener: AdEventListener? = null

    /** The hub a bound renderer reports through; dropped on reset. */
    var multiHandler: MultiHandler? = null

    open fun load(context: Context, options: RenderingOptions, callback: MultiHandler?) {
    }

    open fun bind(context: Context, options: RenderingOptions, multiHandler: MultiHandler?) {
    }

    open fun reset() {
    }

    open fun release() {
    }

    companion object {
        /**
         * The event that [renderer] reports, by its number: counted from 1 in RenderEventKind's
         * order (1 a click, as the video renderer's click sends; 2 a mute, as the mute feedback sends).
         */
        @JvmStatic
        fun create(renderer: AdBase, kind: Int): AdEventBase = AdEventBase(RenderEventKind.values()[kind - 1])
    }
}
