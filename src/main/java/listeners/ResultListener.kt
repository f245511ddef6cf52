package listeners

import models.Item

/** Told of each item a request yields (io.sentry.h1_2 records it with its tracker and replies with it). */
interface ResultListener {
    fun onResult(item: Item)
}
