package ad.render

/** The simple ad view's background margins setter (left, top, right, bottom) handed to a renderer. */
typealias BackgroundMarginsReference = (Int, Int, Int, Int) -> Unit
