/*
 * Wraps app-level event logging and settings retrieval in two classes that share the
 * InteractDataContract base. Each class builds its behavior lazily from the inherited
 * behaviorContext and forwards calls to it. Settings results come back through the inherited
 * sendResponse, together with the caller's callback.
 */
package com.zenrovel.cashblock.business.data.interact.service.app

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.app.AppDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig

object AppInteractor {
    internal class App(private val context: Context, private val blockConfig: IBlockConfig) : InteractDataContract(context, blockConfig) {
        /**
         * The behavior is built on first access, so constructing App alone creates none.
         */
        private val behavior: AppDataBehavior.App by lazy {
            AppDataBehavior.App(behaviorContext)
        }

        /**
         * No callback is taken here, so the caller gets no result back from logging.
         */
        fun postEventLog(eventKey: String, eventParam: HashMap<String, Any>? = null) {
            behavior.postEventLog.invoke(eventKey = eventKey, eventParam = eventParam)
        }
    }

    internal class Settings(private val context: Context, private val blockConfig: IBlockConfig) : InteractDataContract(context, blockConfig) {
        private val behavior: AppDataBehavior.Settings by lazy {
            AppDataBehavior.Settings(behaviorContext)
        }

        fun retrieveSettings(keys: List<String>? = null, response: (Any) -> Unit) {
            // Each result goes to sendResponse along with response, rather than being passed to
            // response directly.
            behavior.retrieveSetting.invoke(keys = keys) {
                sendResponse(it, response)
            }
        }
    }
}
