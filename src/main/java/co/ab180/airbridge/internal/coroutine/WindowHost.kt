package co.ab180.airbridge.internal.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * WindowHost ensures that only one coroutine job runs at a time.
 * If a job is already active, any subsequent attempts to launch a new coroutine job
 * return the active job until it is completed.
 *
 * @param tag Tag to be used in log messages to easily identify the source of the coroutine.
 */
class WindowHost(tag: String) : AdScreen(tag = tag) {

    private var job: Job? = null

    override fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        // While the stored job is active, the new block is dropped, not queued, and the running
        // job is returned.
        if (isActive()) {
            return job!!
        }
        val newJob = super.launch(block = block)
        job = newJob
        return newJob
    }

    override fun cancel() {
        // Clears the stored job so that a launch on the new scope is not blocked by it.
        cancelJob()
        super.cancel()
    }

    fun cancelJob() {
        job?.cancel()
        job = null
    }

    /**
     * False when no job was launched, or once it has completed or been cancelled.
     */
    fun isActive(): Boolean = job?.isActive == true
}
