package mraid

/** The size and offset (in pixels) an MRAID resize asks for, and whether the ad may leave the screen. */
class NativeAdCallback(
    val width: Int,
    val height: Int,
    val offsetX: Int,
    val offsetY: Int,
    val allowOffscreen: Boolean,
)
