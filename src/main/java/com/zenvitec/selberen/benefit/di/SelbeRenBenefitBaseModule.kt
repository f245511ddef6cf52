/*
 * Factory functions for the SDK's base objects. Most build a new object on each call;
 * providesBuzzBanner and providesBuzzCoviAgent return Kotlin singleton objects, and
 * provideIsRestrictedByFamiliesPolicyUseCase returns the component's shared instance. DataStores
 * made with DATA_STORE_NAME all open the same preferences file, so separate instances read the
 * same stored values.
 */
package com.zenvitec.selberen.benefit.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper
import com.zenvitec.lib.header.HeaderBuilder
import com.zenvitec.permission.BuzzPermission
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore
import com.zenvitec.selberen.benefit.core.auth.LoadAdIdUseCase
import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.core.network.BaseRewardServiceApi
import com.zenvitec.selberen.benefit.core.network.ExternalProfileServiceApi
import com.zenvitec.selberen.benefit.core.video.BuzzCoviAgent
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import retrofit2.Retrofit

/** The reward SDK's base objects, built from what the caller passes (SelbeRenBenefitBaseComponent uses them). */
object SelbeRenBenefitBaseModule {
    /** The SharedPreferences file of the SDK's DataStore. */
    const val DATA_STORE_NAME = "com.zenvitec.selberen.benefit.DataStore"

    @JvmName("provideBaseRewardHttpClient")
    internal fun provideBaseRewardHttpClient(retrofit: Retrofit): BaseRewardServiceApi = retrofit.create(BaseRewardServiceApi::class.java)

    fun provideBuzzPermission(): BuzzPermission = BuzzPermission()

    fun provideDataStore(context: Context, name: String): DataStore = DataStore(context, name)

    @JvmName("provideExternalProfileHttpClient")
    internal fun provideExternalProfileHttpClient(retrofit: Retrofit): ExternalProfileServiceApi = retrofit.create(ExternalProfileServiceApi::class.java)

    /** The reward API's JSON: snake_case names. */
    fun provideGson(): Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /**
     * SelbeRenBenefitBaseComponent passes the app id as unitId, and 51006 is the same number
     * ParamsBuilder sends as sdk_version.
     */
    fun provideHeaderBuilder(unitId: String): HeaderBuilder = HeaderBuilder(unitId, "SelbeRenBenefit", "5.21.3", 51006)

    /**
     * Returns the component's shared instance through SelbeRenBenefitBase.getInstance(), so that
     * component must already be built.
     */
    fun provideIsRestrictedByFamiliesPolicyUseCase(core: SelbeRenBenefitCore): IsRestrictedByFamiliesPolicyUseCase =
        SelbeRenBenefitBase.getInstance().benefitBaseComponent.isRestrictedByFamiliesPolicyUseCase()

    fun provideLoadAdIdUseCase(): LoadAdIdUseCase = LoadAdIdUseCase()

    /**
     * A new repository over a new DataStore on the SDK's preferences file, so it reads the same
     * profile the component's repository stores.
     */
    fun provideSelbeRenSessionRepository(core: SelbeRenBenefitCore): SelbeRenSessionRepository =
        SelbeRenSessionRepository(provideDataStore(core.applicationContext, DATA_STORE_NAME))

    /**
     * Opens a preferences file named after the unit id, apart from the DATA_STORE_NAME file.
     */
    fun provideSharedPreferences(context: Context, unitId: String): SharedPreferences = context.getSharedPreferences(unitId, Context.MODE_PRIVATE)

    fun providesBuzzBanner(): BuzzBannerWrapper = BuzzBannerWrapper

    /**
     * Returns the object itself, so every caller gets the same instance.
     */
    fun providesBuzzCoviAgent(): BuzzCoviAgent = BuzzCoviAgent
}
