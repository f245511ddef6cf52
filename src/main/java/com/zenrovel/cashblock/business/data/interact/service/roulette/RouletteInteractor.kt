/*
 * Exposes roulette operations to callers as callback-style methods: joining a roulette, posting a
 * ranking message, and fetching one roulette, the list of roulettes and the ranking list. Each
 * method passes its arguments unchanged to the matching function property of a lazily built
 * RouletteDataBehavior.Roulette. The result from that call is routed through the inherited
 * sendResponse to the caller's response lambda.
 */
package com.zenrovel.cashblock.business.data.interact.service.roulette

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.service.roulette.RouletteDataBehavior
import com.zenrovel.cashblock.business.data.interact.basement.InteractDataContract
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig

object RouletteInteractor {

    internal class Roulette(private val context: Context, private val blockConfig: IBlockConfig) : InteractDataContract(context, blockConfig) {

        /**
         * Built on first use from the base class's behaviorContext, so creating a Roulette does no
         * behavior setup until a method is called. Kotlin's default lazy then gives every later
         * call the same instance.
         */
        private val behavior: RouletteDataBehavior.Roulette by lazy {
            RouletteDataBehavior.Roulette(behaviorContext)
        }

        @JvmSynthetic
        fun postParticipate(
            rouletteId: String,
            response: ((BlockDataEntity<RouletteResponse.Participate>) -> Unit)
        ) {
            // The result is not passed to response directly. It is handed, together with response,
            // to sendResponse from InteractDataContract, which is the path every method in this
            // class takes.
            behavior.postParticipate.invoke(rouletteId) { result ->
                this@Roulette.sendResponse(result = result, response = response)
            }
        }

        @JvmSynthetic
        fun postRankingMessage(
            participateId: String,
            message: String,
            response: ((BlockDataEntity<CommonResponse.None>) -> Unit)
        ) {
            behavior.postRankingMessage.invoke(participateId, message) { result ->
                this@Roulette.sendResponse(result = result, response = response)
            }
        }

        @JvmSynthetic
        fun retrieve(
            rouletteId: String,
            response: ((BlockDataEntity<RouletteResponse.Detail>) -> Unit)
        ) {
            behavior.retrieve.invoke(rouletteId) { result ->
                this@Roulette.sendResponse(result = result, response = response)
            }
        }

        @JvmSynthetic
        fun retrieveList(response: ((BlockDataEntity<RouletteResponse.List>) -> Unit)) {
            behavior.retrieveList.invoke { result ->
                this@Roulette.sendResponse(result = result, response = response)
            }
        }

        @JvmSynthetic
        fun retrieveRankingList(response: ((BlockDataEntity<RouletteResponse.Ranking>) -> Unit)) {
            behavior.retrieveRankingList.invoke { result ->
                this@Roulette.sendResponse(result = result, response = response)
            }
        }
    }
}
