package mraid

/** The overlay an MRAID closeable layout may carry (MraidLayoutView.overlayView): its close button's click goes to [owner]. */
interface OverlayHolder {
    val owner: OverlayOwner
}

/** Told that the close button of the layout carrying its overlay was clicked. */
interface OverlayOwner {
    fun onOverlayClicked()
}
