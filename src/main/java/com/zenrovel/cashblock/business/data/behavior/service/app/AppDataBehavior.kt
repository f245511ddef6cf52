package com.zenrovel.cashblock.business.data.behavior.service.app

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.app.contract.PostEventLog
import com.zenrovel.cashblock.business.data.behavior.service.app.contract.RetrieveSetting

/** The app contracts: event logs, and the app's settings; each built on first use. */
internal object AppDataBehavior {
    class App(private val behaviorContext: BehaviorContext) {
        val postEventLog: PostEventLog by lazy { PostEventLog(behaviorContext) }
    }

    class Settings(private val behaviorContext: BehaviorContext) {
        val retrieveSetting: RetrieveSetting by lazy { RetrieveSetting(behaviorContext) }
    }
}
