package app.bridge3

/** Hands a page's message on to its owner's handler. */
class MessageRelay(@JvmField val owner: Owner) {
    interface Owner {
        val handler: Handler
    }

    fun interface Handler {
        fun handleMessage(message: String)
    }
}
