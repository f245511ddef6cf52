/*
 * Gives callers one entry point to remote configuration. The constructor builds a Dagger component
 * from the application context and the given params, then injects the ConfigUseCase. Every getter,
 * fetch and update delegates to that use case, with the unit ID taken from the params. update()
 * runs its work on the io scheduler, delivers results on the Android main thread, and logs success
 * or failure.
 */
package com.zenvitec.lib.config

import android.annotation.SuppressLint
import android.content.Context
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.config.domain.ConfigModule
import com.zenvitec.lib.config.domain.ConfigUseCase
import com.zenvitec.lib.config.domain.DaggerConfigComponent
import com.zenvitec.lib.config.domain.model.Config
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@SuppressLint("CheckResult")
class RemoteConfig(context: Context, private val configParams: ConfigParams) {
    @Inject
    internal lateinit var useCase: ConfigUseCase

    private val unitId: String
        get() = configParams.unitId

    init {
        // Injection must finish here, because useCase is lateinit and every method below
        // dereferences it. Passing applicationContext rather than the given context keeps the
        // component from holding a shorter-lived context.
        DaggerConfigComponent.builder()
            .configModule(ConfigModule(context.applicationContext, configParams))
            .build()
            .inject(this)
    }

    fun fetchConfigs(): Single<Config> {
        return useCase.fetchConfigs(unitId)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return useCase.getBoolean(unitId, key, defaultValue)
    }

    fun getDouble(key: String, defaultValue: Double): Double {
        return useCase.getDouble(unitId, key, defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return useCase.getLong(unitId, key, defaultValue)
    }

    /**
     * Returns a fixed literal; configParams.sdkVersion is not consulted.
     */
    fun getSdkVersion(): String {
        return "5.21.1"
    }

    fun getString(key: String, defaultValue: String): String {
        return useCase.getString(unitId, key, defaultValue)
    }

    fun isUpdateRequired(): Boolean {
        return useCase.isUpdateRequired(configParams)
    }

    /**
     * subscribeOn(io) moves the upstream work off the caller's thread, and observeOn(main)
     * delivers completion or error on the main thread. The log side effects run after that switch.
     */
    fun update(): Completable {
        return useCase.update(configParams)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnComplete { BuzzLog.i("RemoteConfig", "update remote config successfully") }
            .doOnError { BuzzLog.e("RemoteConfig", "error", it) }
    }
}
