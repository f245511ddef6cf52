/*
 * Initializes the app's SDKs once per process in onCreate, in a fixed order: a background thread
 * first, then attribution, then Payco login, then the ad SDKs and the reward SDK. The Payco step
 * reads credentials from string resources and throws IllegalArgumentException naming the first
 * blank field. It installs its configuration only if the shared manager has none yet.
 * AppContextHolder is initialized inside that block, before GfpInitializerRegistry runs, and the
 * comment at the end depends on that order.
 */
package com.quavibex.secondhandstore

import android.app.Application
import app.ads.support2.GfpInitializerRegistry
import appcontext.AppContextHolder
import co.ab180.airbridge.flutter.AirbridgeFlutter
import com.zenvitec.sdk.ZenvitecSdk
import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.igaworks.ssp.AdPopcornSSP
import io.sentry.android.core.c_2
import payco.PaycoLanguage
import payco.PaycoLoginEnvironment
import payco.PaycoLoginManager
import ads.res.StringRes
import settings.PaycoLoginManagerConfiguration
import util.StringUtils

class JoongnaApplication : Application() {

    companion object {
        const val defaultCode = 0
    }

    override fun onCreate() {
        super.onCreate()

        // Runs c_2 on a new thread, so onCreate does not wait for it before the SDK setup below.
        Thread(c_2(this, 14)).start()

        // airbridge 세팅
        AirbridgeFlutter.initializeSDK(
            this,
            getString(StringRes.airbridge_app_name),
            getString(StringRes.airbridge_token),
        )

        // credential 세팅 (SDK 내부에 전달)
        val language = PaycoLanguage.KOREAN
        val clientId = getString(StringRes.payco_client_id) // 페이코에서 발급한 clientId 값
        val clientSecret = getString(StringRes.payco_secret_key) // 페이코에서 발급한 secretKey 값
        val clientName = getString(StringRes.client_name) // 어플리케이션 명
        val environment = PaycoLoginEnvironment.REAL
        // Each check throws before any configuration is built, so a blank resource stops
        // application startup; the message names the field, for example "Check [clientId] field".
        if (StringUtils.isBlank("FRIENDS")) {
            throw IllegalArgumentException(
                String.format(
                    "Wrong arguments were passed to PaycoLoginManagerConfiguration:Check %1\$s field",
                    "[serviceProviderCode]"
                )
            )
        }
        if (StringUtils.isBlank(clientId)) {
            throw IllegalArgumentException(
                String.format(
                    "Wrong arguments were passed to PaycoLoginManagerConfiguration:Check %1\$s field",
                    "[clientId]"
                )
            )
        }
        if (StringUtils.isBlank(clientSecret)) {
            throw IllegalArgumentException(
                String.format(
                    "Wrong arguments were passed to PaycoLoginManagerConfiguration:Check %1\$s field",
                    "[clientSecret]"
                )
            )
        }
        val config = PaycoLoginManagerConfiguration(9)
        config.serviceProviderCode = "FRIENDS" // 적용하고자 하는 서비스코드값
        config.clientId = clientId
        config.clientSecret = clientSecret
        config.clientName = clientName
        config.environment = environment
        config.language = language

        // 페이코 로그인 초기화
        val manager = PaycoLoginManager.getInstance()
        // Locking on the manager makes the null check and the assignment one step against other
        // code that synchronizes on it, so this code keeps any configuration already set instead
        // of overwriting it.
        synchronized(manager) {
            if (manager.configuration == null) {
                manager.configuration = config
            }
            AppContextHolder.getInstance().initialize(this)
        }

        // The isInitialized guard means AdPopcornSSP.init runs only when the SDK reports it is not
        // yet initialized for this context.
        if (!AdPopcornSSP.isInitialized(this)) {
            AdPopcornSSP.init(this)
        }

        // The reward SDK, with the app id and its feed unit.
        ZenvitecSdk.init(
            this,
            SelbeRenBenefitConfig.Builder(getString(StringRes.buzz_ad_app_id))
                .setFeedConfig(FeedConfig.Builder(getString(StringRes.buzz_ad_unit_id)).build())
                .build(),
        )

        // The ad SDK: its initializers from the manifest's meta-data (AppContextHolder is set above).
        GfpInitializerRegistry.initialize(this)
    }
}
