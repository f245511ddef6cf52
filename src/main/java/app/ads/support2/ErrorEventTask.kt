/*
 * A Callable run in the background for one error event: mode 0 writes the event's text through
 * ResponseParser.write, and any other mode builds and executes a RequestCall for it, returning
 * that call's result.
 */
package app.ads.support2

import app.bridge.TaggedWrapper
import com.naver.ads.internal.k_2
import common.ResponseParser
import vast.CallToken
import java.util.concurrent.Callable

class ErrorEventTask : Callable<Any?> {
    val mode: Int
    val errorEvent: k_2

    constructor(errorEvent: k_2, mode: Int) {
        this.mode = mode
        this.errorEvent = errorEvent
    }

    @Throws(Exception::class)
    override fun call(): Any? {
        return when (mode) {
            // Stores the event in its file
            0 -> {
                ResponseParser.write(
                    errorEvent.k, errorEvent.toString()
                )
            }
            // Sends the stored event
            else -> {
                // The event is wrapped with tag 27 and executed with CallToken.DEFAULT;
                // ErrorEventCallback.onComplete reads this result as a CallResult.
                RequestCall(TaggedWrapper(errorEvent, 27), null, zd.z_2.c0(), 0).execute(CallToken.DEFAULT)
            }
        }
    }
}
