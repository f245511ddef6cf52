/*
 * Routes news list requests through a lazily built behavior and hands each result back via the
 * inherited sendResponse with the caller's callback.
 */
package com.zenrovel.cashblock.business.data.interact.service.news

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.news.NewsBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig

object NewsInteractor {
    class News(blockContext: Context, val blockConfig: IBlockConfig) : InteractDataContract(blockContext, blockConfig) {
        /**
         * Created on first call from the inherited behaviorContext and reused afterwards.
         */
        private val behavior: NewsBehavior.News by lazy { NewsBehavior.News(behaviorContext) }
        fun retrieveList(
            limit: Int = 50,
            adid: String,
            androidId: String,
            lastID: String? = null,
            response: (BehaviorResult) -> Unit
        ) {
            // lastID moves ahead of adid and androidId here; if omitted, limit goes as 50 and
            // lastID as null.
            behavior.retrieveList(limit, lastID, adid, androidId) {
                sendResponse(it, response)
            }
        }
    }
}
