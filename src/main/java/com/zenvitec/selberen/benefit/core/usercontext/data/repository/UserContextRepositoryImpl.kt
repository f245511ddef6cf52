package com.zenvitec.selberen.benefit.core.usercontext.data.repository

import com.google.gson.JsonObject
import com.zenvitec.selberen.benefit.core.io.DataStore
import io.reactivex.Single

/**
 * The user's context with the reward server (such as the point info an external sign-in sets),
 * kept on the device: only what the shared callback (MultiTaskDispatcher) runs.
 */
class UserContextRepositoryImpl(private val dataStore: DataStore) {
    companion object {
        private const val KEY_USER_CONTEXT = "user_context"

        /** A failed fetch of the context: the one kept on the device answers, else the failure stands. */
        @JvmStatic
        fun e(repository: UserContextRepositoryImpl, error: Throwable?): Single<JsonObject> =
            repository.dataStore.get(KEY_USER_CONTEXT, JsonObject::class.java)?.let { Single.just(it) } ?: Single.error(error!!)
    }
}
