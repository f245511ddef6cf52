/*
 * Sends mission actions and fetches a single mission by id through a lazily created
 * MissionDataBehavior.Mission. Each result is returned via the inherited sendResponse with the
 * caller's callback.
 */
package com.zenrovel.cashblock.business.data.interact.service.mission

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.mission.MissionDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig

object MissionInteractor {
    internal class Mission(private val blockContext: Context, private val blockConfig: IBlockConfig) : InteractDataContract(blockContext, blockConfig) {
        private val behavior: MissionDataBehavior.Mission by lazy {
            MissionDataBehavior.Mission(behaviorContext)
        }

        /**
         * actionValue is forwarded as given, with no range check here.
         */
        fun postAction(missionId: String, actionValue: Int, response: (Any) -> Unit) {
            behavior.postAction.invoke(missionId = missionId, actionValue = actionValue) {
                sendResponse(it, response)
            }
        }

        fun retrieveMission(missionId: String, response: (Any) -> Unit) {
            // The lookup goes through the behavior's retrieveUser, keyed by missionId.
            behavior.retrieveUser.invoke(missionId = missionId) {
                sendResponse(it, response)
            }
        }

    }
}
