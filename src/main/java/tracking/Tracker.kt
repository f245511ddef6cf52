package tracking

import models.Item

/** Records the items a request has yielded, by hash code (io.sentry.h1_2's onResult adds to it). */
class Tracker {
    @JvmField
    val items: MutableMap<Int, Item> = HashMap()
}
