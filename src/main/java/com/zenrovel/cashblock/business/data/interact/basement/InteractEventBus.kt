/*
 * Turns block events into delayed, deduplicated broadcasts to the host package. Each post method
 * cancels all queued behavior work, then requestBroadcast records the action code in eventSets
 * and, only if it was new, queues a message for the main-looper handler 150 ms later. The handler
 * broadcasts the action name and clears the code, so the event can be sent again.
 */
package com.zenrovel.cashblock.business.data.interact.basement

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.zenrovel.cashblock.domain.basement.block.BlockActionType
import com.zenrovel.cashblock.domain.support.extension.getHostPackageName
import com.zenrovel.cashblock.domain.support.idiom.SingletonContextHolder
import com.zenrovel.cashblock.library.pixel.Pixelog
import java.util.Collections

internal class InteractEventBus private constructor(private val context: Context) {
    companion object : SingletonContextHolder<InteractEventBus>(::InteractEventBus) {
        /**
         * Matches the four action names that the post methods broadcast, for receivers watching
         * these events.
         */
        fun makeWatcherFilter(): IntentFilter =
            IntentFilter().apply {
                addAction(BlockActionType.UNAUTHORIZED.actionName)
                addAction(BlockActionType.FORBIDDEN.actionName)
                addAction(BlockActionType.INSPECTION.actionName)
                addAction(BlockActionType.SERVICE_CLOSED.actionName)
            }
    }

    private val sourceName = "InteractEventBus"

    private val appPackageName: String by lazy { context.getHostPackageName() }
    /**
     * Holds the action codes whose broadcast is still pending. It is synchronized because removal
     * runs on the main looper while adds run on the caller's thread.
     */
    private val eventSets = Collections.synchronizedSet(HashSet<Int>())
    private val onActionHandler = ActionHandler()

    private fun requestBroadcast(actionType: BlockActionType, callback: () -> Unit) {
        // For example, two postForbidden calls within 150 ms schedule one broadcast, because the
        // second add returns false and that call only logs the ignore.
        if (eventSets.add(actionType.actionCode)) {
            Settings.pixel.info(tag = sourceName) {
                """
                requestBroadcast -> sendMessageDelayed {
                |   delayMillis: 150,
                |   actionCode: ${actionType.actionCode},
                |   actionName: ${actionType.actionName}
                }
                """.trimMargin()
            }
            // what carries the code that later clears eventSets, and obj carries the name that
            // becomes the intent action.
            val message = Message()
            message.what = actionType.actionCode
            message.obj = actionType.actionName
            onActionHandler.sendMessageDelayed(
                message,
                150L
            )
            // Runs only when a new broadcast was scheduled, right after scheduling and before
            // delivery.
            callback.invoke()
            return
        }
        Settings.pixel.info(tag = sourceName) {
            """
            requestBroadcast -> ignore {
            |   actionCode: ${actionType.actionCode},
            |   actionName: ${actionType.actionName}
            }
            """.trimMargin()
        }
    }

    fun postForbidden() {
        // Cancellation happens on every post, even when the broadcast is then ignored as a
        // duplicate.
        InteractExecutor.cancelToAllQueue(context)
        requestBroadcast(BlockActionType.FORBIDDEN) {
            Settings.pixel.info(tag = sourceName) { "postForbidden" }
        }
    }

    fun postInspection() {
        InteractExecutor.cancelToAllQueue(context)
        requestBroadcast(BlockActionType.INSPECTION) {
            Settings.pixel.info(tag = sourceName) { "postInspection" }
        }
    }

    fun postServiceClosed() {
        InteractExecutor.cancelToAllQueue(context)
        requestBroadcast(BlockActionType.SERVICE_CLOSED) {
            Settings.pixel.info(tag = sourceName) { "postServiceClosed" }
        }
    }

    fun postUnauthorized() {
        InteractExecutor.cancelToAllQueue(context)
        requestBroadcast(BlockActionType.UNAUTHORIZED) {
            Settings.pixel.info(tag = sourceName) { "postUnauthorized" }
        }
    }

    inner class ActionHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            val actionCode: Int = msg.what
            val actionName: String = msg.obj.toString()
            context.sendBroadcast(Intent().apply {
                // Restricts delivery to receivers in the host package.
                setPackage(appPackageName)
                action = actionName
            })
            // Removing the code after sending lets a later post of the same action schedule a
            // fresh broadcast.
            if (eventSets.contains(actionCode)) {
                eventSets.remove(actionCode)
            }

            Settings.pixel.info(tag = sourceName) {
                """
                ActionHandler -> handleMessage {
                |   actionCode: $actionCode,
                |   actionName: $actionName
                }
                """.trimMargin()
            }
        }
    }
}
