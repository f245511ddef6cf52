package ad.function

/** A one-argument setter handed to a renderer (the simple ad view's background alpha). */
typealias OneArgFunction = (Float) -> Unit
