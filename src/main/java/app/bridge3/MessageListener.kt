package app.bridge3

/** Takes a message sent from a page's script. */
interface MessageListener {
    fun onMessage(message: String)
}
