package ad.model

/** An ad's size in dp; two sizes are equal when width and height are. */
data class AdDimension(val width: Int, val height: Int)
