/*
 * Groups the user and login contracts into two holder classes, each taking one BehaviorContext.
 * Every contract is created lazily on its first read and then reused. A holder kept alive
 * therefore returns the same contract instances on every access.
 */
package com.zenrovel.cashblock.business.data.behavior.service.user

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorContext
import com.zenrovel.cashblock.business.data.behavior.service.user.contract.PostDeviceAdid
import com.zenrovel.cashblock.business.data.behavior.service.user.contract.PostVerifyAge
import com.zenrovel.cashblock.business.data.behavior.service.user.contract.PutMe
import com.zenrovel.cashblock.business.data.behavior.service.user.contract.login.PutLogin

/** The user contracts, grouped as the interactors use them; each is built on first use. */
internal object UserDataBehavior {
    /**
     * Three contracts share the context passed here, and none of them is built until its property
     * is first read.
     */
    class User(private val behaviorContext: BehaviorContext) {
        val postDeviceAdid: PostDeviceAdid by lazy { PostDeviceAdid(behaviorContext) }
        val postVerifyAge: PostVerifyAge by lazy { PostVerifyAge(behaviorContext) }
        val putMe: PutMe by lazy { PutMe(behaviorContext) }
    }

    /**
     * Kept apart from User, so login can be reached without creating any of the user contracts.
     */
    class Login(private val behaviorContext: BehaviorContext) {
        val putLogin: PutLogin by lazy { PutLogin(behaviorContext) }
    }
}
