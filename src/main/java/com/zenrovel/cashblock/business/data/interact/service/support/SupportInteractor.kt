/*
 * Groups three interactors, for contact-reward requests, notices and popups, and each one forwards
 * calls to the matching nested type of SupportDataBehavior. Each class builds its behavior lazily
 * from the inherited behaviorContext and passes arguments through unchanged. Results come back by
 * being given, along with the caller's lambda, to the inherited sendResponse. The three classes
 * share no state, and each instance holds its own behavior.
 */
package com.zenrovel.cashblock.business.data.interact.service.support

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.support.SupportDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig

object SupportInteractor {

    internal class Contact(
        blockContext: Context,
        blockConfig: IBlockConfig
    ) : InteractDataContract(blockContext, blockConfig) {

        private val behavior: SupportDataBehavior.Contact by lazy {
            SupportDataBehavior.Contact(behaviorContext)
        }

        /**
         * Only advertiseId and deviceAdid are required; every other field defaults to null and is
         * still passed on in this positional order. Reordering either this parameter list or the
         * invoke call below would shift values into the wrong slots without any compile error,
         * because most of these fields are String?.
         */
        @JvmSynthetic
        fun postContactReward(
            contactId: String? = null,
            advertiseId: String,
            title: String? = null,
            contents: String? = null,
            state: Int? = null,
            resultMsgType: Int? = null,
            deviceId: String? = null,
            deviceAdid: String,
            phone: String? = null,
            userName: String? = null,
            response: ((BlockDataEntity<CommonResponse.None>) -> Unit)
        ) {
            behavior.postContactReward.invoke(
                contactId,
                advertiseId,
                title,
                contents,
                state,
                resultMsgType,
                deviceId,
                deviceAdid,
                phone,
                userName
            ) { result ->
                this@Contact.sendResponse(result = result, response = response)
            }
        }

        /**
         * Fetches through retrieveContactRequireMessage, so the value delivered is a
         * SupportResponse.ContactRequireMessage for the given advertiseId.
         */
        @JvmSynthetic
        fun retrieveContactRewardInfo(
            advertiseId: String,
            response: ((BlockDataEntity<SupportResponse.ContactRequireMessage>) -> Unit)
        ) {
            behavior.retrieveContactRequireMessage.invoke(advertiseId) { result ->
                this@Contact.sendResponse(result = result, response = response)
            }
        }

        @JvmSynthetic
        fun retrieveContactRewardList(response: ((BlockDataEntity<SupportResponse.ContactRewardList>) -> Unit)) {
            behavior.retrieveContactRewardList.invoke { result ->
                this@Contact.sendResponse(result = result, response = response)
            }
        }
    }

    internal class Notice(
        blockContext: Context,
        blockConfig: IBlockConfig
    ) : InteractDataContract(blockContext, blockConfig) {

        private val behavior: SupportDataBehavior.Notice by lazy {
            SupportDataBehavior.Notice(behaviorContext = behaviorContext)
        }

        @JvmSynthetic
        fun retrieveNotice(noticeId: String, response: ((BlockDataEntity<SupportResponse.NoticeDetail>) -> Unit)) {
            // noticeId is forwarded as it is, and the NoticeDetail result reaches response only by
            // way of sendResponse.
            behavior.retrieveNotice.invoke(noticeId) { result ->
                this@Notice.sendResponse(result = result, response = response)
            }
        }

        /**
         * Both paging values are forwarded as given, with no range check in this method. Omitting
         * them sends an offset of 0 and a limit of 50.
         */
        @JvmSynthetic
        fun retrieveNoticeList(
            offset: Int = 0,
            limit: Int = 50,
            response: ((BlockDataEntity<SupportResponse.NoticeList>) -> Unit)
        ) {
            behavior.retrieveNoticeList.invoke(offset, limit) { result ->
                this@Notice.sendResponse(result = result, response = response)
            }
        }
    }

    internal class Popups(
        blockContext: Context,
        blockConfig: IBlockConfig
    ) : InteractDataContract(blockContext, blockConfig) {

        /**
         * As in Contact and Notice, this is created once per Popups instance, on the first
         * retrievePopups call.
         */
        private val behavior: SupportDataBehavior.Popups by lazy {
            SupportDataBehavior.Popups(behaviorContext = behaviorContext)
        }

        @JvmSynthetic
        fun retrievePopups(response: ((BlockDataEntity<SupportResponse.PopupsList>) -> Unit)) {
            behavior.retrievePopups.invoke { result ->
                this@Popups.sendResponse(result = result, response = response)
            }
        }
    }
}
