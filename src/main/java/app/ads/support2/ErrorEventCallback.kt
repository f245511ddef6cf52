/*
 * Handles the later steps of storing and sending an error event. onSuccess gets the write task's
 * result and, when it is true, schedules the send task with a new callback that shares the same
 * latch. onComplete then calls ResponseParser.delete for the event when both the call and its
 * response succeed, logs otherwise, and counts the latch down either way so a waiting reporter can
 * go on.
 */
package app.ads.support2

import com.naver.ads.internal.k_2
import app.common.EventTrackingParser
import common.ResponseParser
import network.CallResult
import tasks.OnCompleteListener
import tasks.OnSuccessListener
import tasks.Task
import tasks.TaskExecutors
import java.util.concurrent.CountDownLatch

class ErrorEventCallback : OnCompleteListener, OnSuccessListener {
    override fun onComplete(it: Task) {
        // Needs both a successful task and a successful response; a failed task or a missing or
        // unsuccessful response is logged with the task's result.
        if (it.isSuccessful() && (it.getResult() as CallResult?)?.response?.isSuccessful() == true) {
            val isDeleted: Boolean = ResponseParser.delete(errorEvent.k)
            if (!isDeleted) {
                io.sentry.config.a_2.P(
                    "C",
                    "Failed to delete the error event file."
                )
            }
        } else {
            io.sentry.config.a_2.P(
                "C",
                "Error sending uncaught exception handler. " + it.getResult()
            )
        }
        // Counted down after success and failure alike; a null latch means nobody is waiting.
        latch?.countDown()
    }

    override fun onSuccess(result: Any?) {
        // The cast assumes the write task returned a Boolean; on false no send is scheduled and
        // the latch is never counted down here, so the waiter runs into its timeout.
        val written = result as Boolean
        if (written) {
            // Mode 1 makes ErrorEventTask send the event; completion is handled on the default
            // executor by a callback holding the same event and latch.
            EventTrackingParser.callInBackground(ErrorEventTask(errorEvent, 1))
                .addOnCompleteListener(ErrorEventCallback(errorEvent, latch), TaskExecutors.defaultExecutor())
        } else {
            io.sentry.config.a_2.P(
                "C",
                "Failed to write the error event file"
            )
        }
    }

    val errorEvent: k_2
    val latch: CountDownLatch?

    constructor(event: k_2, latch: CountDownLatch?) {
        this.errorEvent = event
        this.latch = latch
    }
}
