package com.zenvitec.selberen.benefit.core.auth

import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.core.models.UserProfile

/** The user profile with its session key, kept on the device so that it outlives the process. */
class SelbeRenSessionRepository(private val dataStore: DataStore) {
    /** Null while no user is set. */
    var userProfile: UserProfile?
        get() = dataStore.get(KEY_USER_PROFILE, UserProfile::class.java)
        set(value) {
            dataStore.set(KEY_USER_PROFILE, value)
        }

    companion object {
        private const val KEY_USER_PROFILE = "user_profile"
    }
}
