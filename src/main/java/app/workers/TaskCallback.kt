package app.workers

/** Work that BackgroundTask's kind 4 hands to an executor (through CallbackRunnable). */
fun interface TaskCallback {
    fun onTask()
}
