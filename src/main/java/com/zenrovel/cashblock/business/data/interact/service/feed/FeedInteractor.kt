/*
 * Exposes feed listing and participation calls that forward their arguments unchanged to a lazily
 * built FeedDataBehavior.Feed. Both methods are asynchronous: the behavior's callback result is
 * handed, with the caller's response lambda, to the inherited sendResponse.
 */
package com.zenrovel.cashblock.business.data.interact.service.feed

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.feed.FeedDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.user.entity.UserGender

object FeedInteractor {
    internal class Feed(
        private val context: Context, private val blockConfig: IBlockConfig,
    ) : InteractDataContract(context, blockConfig) {
        /**
         * The behavior is created from behaviorContext on first use, and Kotlin's lazy makes that
         * initialization synchronized by default.
         */
        private val behavior: FeedDataBehavior.Feed by lazy {
            FeedDataBehavior.Feed(behaviorContext)
        }

        /**
         * Only deviceAdid, placementID and response are required. targetFill defaults to 10 and
         * gender to UserGender.FEMALE.value, so callers that omit gender still send that value.
         */
        fun retrieveList(
            deviceAdid: String, targetFill: Int = 10, cursor: String = "", placementID: String,
            birthday: String = "", gender: String = UserGender.FEMALE.value, ifv: String = "",
            carrier: String = "", deviceName: String = "", latitude: String = "",
            longitude: String = "", userAgent: String = "",
            response: (Any) -> Unit,
        ) {
            behavior.retrieveList.invoke(
                deviceAdid = deviceAdid, targetFill = targetFill, cursor = cursor, placementID = placementID,
                birthday = birthday, gender = gender, ifv = ifv, carrier = carrier,
                deviceName = deviceName, latitude = latitude, longitude = longitude, userAgent = userAgent
            ) {
                sendResponse(it, response)
            }
        }

        /**
         * Unlike retrieveList, every argument here is required and none has a default.
         */
        fun postParticipate(
            adId: String, deviceAdid: String, payload: String, placementID: String,
            response: (Any) -> Unit,
        ) {
            behavior.postParticipate.invoke(
                adId = adId, deviceAdid = deviceAdid,
                payload = payload, placementID = placementID
            ) {
                sendResponse(it, response)
            }
        }
    }
}
