/*
 * Exposes three reward box operations (listing boxes, opening one for a user and fetching a single
 * box), each forwarded to one lazily built behavior whose result is passed back through the
 * inherited sendResponse with the caller's callback.
 */
package com.zenrovel.cashblock.business.data.interact.service.rewardbox

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.business.data.behavior.service.rewardbox.RewardBoxDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig

object RewardBoxInteractor {
    class RewardBox(private val context: Context, private val blockConfig: IBlockConfig) : InteractDataContract(context, blockConfig) {
        /**
         * Shared by all three methods and created on first call from the inherited
         * behaviorContext.
         */
        private val behavior: RewardBoxDataBehavior.RewardBox by lazy { RewardBoxDataBehavior.RewardBox(behaviorContext) }
        fun retrieveBoxList(boxList: List<String>? = null, response: (BehaviorResult) -> Unit) {
            // A null boxList, the default, is forwarded unchanged rather than replaced with an
            // empty list.
            behavior.retrieveBoxList(boxList) {
                sendResponse(it, response)
            }
        }

        fun postOpen(userId: String, boxId: String, response: (BehaviorResult) -> Unit) {
            behavior.postOpen(userId, boxId) {
                sendResponse(it, response)
            }
        }

        fun retrieveBox(boxId: String, response: (BehaviorResult) -> Unit) {
            behavior.retrieveBox(boxId) {
                sendResponse(it, response)
            }
        }
    }
}
