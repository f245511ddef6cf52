package app.replay

/**
 * The MRAID screen metrics the bridge sends to the page (setScreenSize, setMaxSize,
 * setCurrentPosition, setDefaultPosition): each a Rect, in the page's units.
 */
class ConsentRequestParams {
    var screenSize: Any? = null
    var maxSize: Any? = null
    var currentPosition: Any? = null
    var defaultPosition: Any? = null
}
