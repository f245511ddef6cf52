package display

/**
 * The player side of an ad display container: [playback] is the view that plays the ads
 * (an OutStreamVideoAdPlayback), [kind] what its owner made it with.
 */
class AdPlayer(@JvmField val playback: Any, @JvmField val kind: Int)
