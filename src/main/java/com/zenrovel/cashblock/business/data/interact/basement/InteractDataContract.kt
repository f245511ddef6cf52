/*
 * Lets each concrete interactor build one BehaviorContext from the host's Context and
 * IBlockConfig, creating it lazily on first use. The context is built with the application
 * context, and its verifier is an anonymous subclass defined once per interactor. sendResponse is
 * a direct pass-through of a behavior result to the caller's lambda.
 */
package com.zenrovel.cashblock.business.data.interact.basement

import android.content.Context
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorResult
import com.zenrovel.cashblock.domain.basement.block.BlockSessionType
import com.zenrovel.cashblock.domain.basement.block.IBlockConfig
import com.zenrovel.cashblock.domain.model.basement.entity.BlockDataBehaviorVerifier

/**
 * Base of the interactors: builds their behaviors' context from the host's config (its verifier
 * reads the config on each call and reports refused sessions through InteractEventBus) and hands
 * each behavior result to the caller.
 */
abstract class InteractDataContract(private val blockContext: Context, private val blockConfig: IBlockConfig) {
    /**
     * appId is read live here, but the BehaviorContext below copies blockConfig.appId once when it
     * is first built. If the config's appId changes later, the two values can differ.
     */
    private val verifier = object : BlockDataBehaviorVerifier() {
        override val appId: String get() = blockConfig.appId
        override val token: String get() = blockConfig.token
        override val appSecret: String get() = blockConfig.appSecret
        override val sessionType: BlockSessionType get() = blockConfig.sessionType
        override val metaData: String get() = blockConfig.metaData
        // Each hook looks up InteractEventBus.instance with the interactor's own context when it
        // fires, instead of holding a bus reference.
        override fun actionForbidden() = InteractEventBus.instance(blockContext).postForbidden()
        override fun actionServiceClosed() = InteractEventBus.instance(blockContext).postServiceClosed()
        override fun actionUnauthorized() = InteractEventBus.instance(blockContext).postUnauthorized()
        override fun actionInspection() = InteractEventBus.instance(blockContext).postInspection()
    }

    /**
     * Uses applicationContext, so the BehaviorContext holds the application context rather than
     * whatever Context was passed in, such as an activity.
     */
    internal val behaviorContext: BehaviorContext by lazy {
        BehaviorContext(blockContext.applicationContext, blockConfig.appId, verifier)
    }

    /**
     * Invokes response directly on the calling thread, with no thread switch and no change to the
     * result.
     */
    internal fun sendResponse(result: BehaviorResult<*>, response: (BehaviorResult<*>) -> Unit) {
        response.invoke(result)
    }
}
