/*
 * Routes publisher initialization requests through a lazily built behavior, returning each result
 * via the inherited sendResponse together with the caller's callback.
 */
package com.zenrovel.cashblock.business.data.interact.service.publisher

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.publisher.PublisherDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig

object PublisherInteractor {
    class Publisher(private val context: Context, private val blockConfig: IBlockConfig) : InteractDataContract(context, blockConfig) {
        /**
         * Created on first call from the inherited behaviorContext, so constructing this
         * interactor does not build the behavior.
         */
        private val behavior: PublisherDataBehavior.Publisher by lazy { PublisherDataBehavior.Publisher(behaviorContext) }
        fun retrieveInitialize(
            publisherID: String,
            publisherAppKey: String,
            publisherAAID: String,
            response: (BehaviorResult) -> Unit
        ) {
            // The three identifiers pass in the same order they were received; only the method
            // name differs from this wrapper's.
            behavior.retrieveInitializer(publisherID, publisherAppKey, publisherAAID) {
                sendResponse(it, response)
            }
        }
    }
}
