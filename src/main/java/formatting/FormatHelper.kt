package formatting

/**
 * Names of the MRAID view states as the page's notifyStateChangeEvent takes them. The controller
 * numbers them 1 loading, 2 default (after the page loaded), 3 resized, 4 expanded, 5 hidden.
 */
object FormatHelper {
    @JvmStatic
    fun viewStateName(viewState: Int): String = when (viewState) {
        1 -> "loading"
        2 -> "default"
        3 -> "resized"
        4 -> "expanded"
        else -> "hidden"
    }

    /** The MRAID commands a page calls through mraid: URLs, numbered as the controller carries them out. */
    @JvmStatic
    fun commandName(command: Int): String = when (command) {
        1 -> "open"
        2 -> "close"
        3 -> "resize"
        4 -> "expand"
        5 -> "setOrientationProperties"
        6 -> "playVideo"
        7 -> "unload"
        else -> ""
    }
}
