package com.zenvitec.selberen.benefit.presentation.feed.di

import android.content.Context
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.base.internal.luckybox.data.LuckyBoxRepositoryImpl
import com.zenvitec.selberen.benefit.base.internal.luckybox.data.RemoteDataSource
import com.zenvitec.selberen.benefit.base.internal.luckybox.data.local.LocalDataSource
import com.zenvitec.selberen.benefit.base.internal.luckybox.data.remote.LuckyBoxServiceApi
import com.zenvitec.selberen.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig

/** The feed's objects that the component can't build from its arguments alone. */
abstract class FeedModule {
    companion object {
        /** The lucky box of the feed unit, on the reward API with the session's token. */
        @JvmStatic
        fun provideLuckyBoxService(feedConfig: FeedConfig): LuckyBoxService {
            val base = SelbeRenBenefitBase.getInstance()
            val preferences = base.core.applicationContext.getSharedPreferences("com.zenvitec.selberen.benefit.luckybox", Context.MODE_PRIVATE)
            val api = base.benefitBaseComponent.authorizedRetrofit(ServerDomain.BASE).create(LuckyBoxServiceApi::class.java)
            return LuckyBoxService(LuckyBoxRepositoryImpl(LocalDataSource(preferences), RemoteDataSource(api, feedConfig.unitId)))
        }
    }
}
