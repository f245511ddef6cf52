package imaging

/** A bitmap to load; its [cacheKey] is the image's URL, under which the loaded bitmap is cached. */
class BitmapRequest(val cacheKey: String)
