package com.zenrovel.cashblock.business.data.behavior.basement

import android.content.Context
import com.zenrovel.cashblock.domain.model.basement.entity.BlockDataBehaviorVerifier

/** What every contract of one interactor shares: the app context, the app id and the verifier. */
class BehaviorContext internal constructor(
    val context: Context,
    val appId: String,
    internal val behaviorVerifier: BlockDataBehaviorVerifier,
)
