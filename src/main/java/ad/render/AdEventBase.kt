package ad.render

/**
 * What a renderer tells its ad's adapter: a click, a mute, the markup loaded, changed meta data
 * (payload: the map of values), unloaded or resized.
 */
class AdEventBase(val kind: RenderEventKind, val payload: Any? = null)

/** The kinds of AdEventBase, in the order the renderers number them (0 a click, 1 a mute). */
enum class RenderEventKind { CLICKED, MUTED, LOADED, META_CHANGED, UNLOADED, RESIZED }

/** Gets a renderer's events (AdEventBase). */
interface AdEventListener {
    fun onAdEvent(adEvent: AdEventBase)
}

/** Gets a renderer's errors. */
interface AdErrorListener {
    fun onAdError(error: com.naver.gfpsdk.GfpError)
}
