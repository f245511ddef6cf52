/*
 * Wires the reward SDK together by hand. One DataStore backs both the session repository and the
 * privacy policy repository. AuthManager opens sessions through an auth-domain Retrofit on a bare
 * OkHttpClient, while the feed services get their clients from authorizedRetrofit, whose
 * interceptor reads AuthManager's current token on each request. The properties are initialized in
 * declaration order when the component is constructed, so each initializer may only use those
 * above it. The inject methods then hand the built objects to SelbeRenBenefitBase and
 * SelbeRenBenefit, and the getters expose the shared instances to the modules.
 */
package com.zenvitec.selberen.benefit.di

import android.content.Context
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.selberen.benefit.SelbeRenBenefit
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase_MembersInjector
import com.zenvitec.selberen.benefit.SelbeRenBenefitConfig
import com.zenvitec.selberen.benefit.SelbeRenBenefit_MembersInjector
import com.zenvitec.selberen.benefit.core.SelbeRenBenefitCore
import com.zenvitec.selberen.benefit.core.auth.AuthManager
import com.zenvitec.selberen.benefit.core.auth.SelbeRenSessionRepository
import com.zenvitec.selberen.benefit.core.io.DataStore
import com.zenvitec.selberen.benefit.core.network.SessionServiceApi
import com.zenvitec.selberen.benefit.permission.notification.PostNotificationPermissionHelper
import com.zenvitec.selberen.benefit.permission.notification.PostNotificationPreferenceStore
import com.zenvitec.selberen.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.selberen.benefit.presentation.BIFamiliesPolicyNetworkBlocker
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyEventManager
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager
import com.zenvitec.selberen.benefit.privacy.domain.repository.PrivacyPolicyRepository
import com.zenvitec.selberen.benefit.privacy.domain.usecase.PrivacyPolicyGrantUseCase
import com.zenvitec.selberen.benefit.privacy.domain.usecase.PrivacyPolicyUiUseCase
import com.zenvitec.selberen.benefit.remoteconfig.SelbeRenBenefitRemoteConfigImpl
import com.zenvitec.selberen.benefit.remoteconfig.SelbeRenBenefitRemoteConfigService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The reward SDK's shared objects, built once at init by hand (the generated Dagger component is
 * missing). The servers' URLs are read from ServerUrlSettings here.
 */
class SelbeRenBenefitBaseComponent(private val context: Context, private val config: SelbeRenBenefitConfig) {
    /**
     * The same app id feeds the header builder, AuthManager, the core and the remote config.
     */
    private val appId = config.appId
    /**
     * The SDK's one SharedPreferences-backed store, shared by sessionRepository,
     * privacyPolicyRepository and callers of dataStore().
     */
    private val dataStore = SelbeRenBenefitBaseModule.provideDataStore(context, SelbeRenBenefitBaseModule.DATA_STORE_NAME)
    /**
     * Given to both AuthManager and the families-policy use case, so that both work on the same
     * stored profile.
     */
    private val sessionRepository = SelbeRenSessionRepository(dataStore)
    /**
     * Builds both the default headers and the token headers, for AuthManager and for
     * authorizedClient alike.
     */
    private val headerBuilder = SelbeRenBenefitBaseModule.provideHeaderBuilder(appId)
    /**
     * The session API uses a plain OkHttpClient without the auth interceptor, so the session
     * request carries only the headers passed with each call.
     */
    private val authManager = AuthManager(
        context, appId, sessionRepository, SelbeRenBenefitBaseModule.provideLoadAdIdUseCase(),
        retrofit(ServerDomain.AUTH, OkHttpClient()).create(SessionServiceApi::class.java), headerBuilder,
    )
    /**
     * The core gets the same AuthManager whose token the interceptor reads.
     */
    private val core = SelbeRenBenefitCore(context, appId, authManager)
    /**
     * One remote config service, shared by the privacy policy repository and SelbeRenBenefit's
     * injection.
     */
    private val remoteConfigService = SelbeRenBenefitRemoteConfigService()
    private val privacyPolicyRepository = PrivacyPolicyRepository(dataStore, remoteConfigService)
    private val privacyPolicyGrantUseCase = PrivacyPolicyGrantUseCase(privacyPolicyRepository, PrivacyPolicyEventManager())
    private val privacyPolicyUiUseCase = PrivacyPolicyUiUseCase(privacyPolicyRepository)
    /**
     * Both use cases wrap the same repository, and this single manager is what
     * privacyPolicyManager() and SelbeRenBenefit both receive.
     */
    private val privacyPolicyManager = PrivacyPolicyManager(privacyPolicyGrantUseCase, privacyPolicyUiUseCase)
    /**
     * This one instance is shared by its getter, every network blocker and the module's provider.
     */
    private val isRestrictedByFamiliesPolicyUseCase = IsRestrictedByFamiliesPolicyUseCase(config, sessionRepository)

    /** Sends the default headers, and the session's token once there is one. */
    private val authorizedClient = OkHttpClient.Builder().addInterceptor { chain ->
        val token = authManager.authToken
        // The token is read on every request, so requests made after a session opens carry it
        // without the client being rebuilt; while it is null, only the default headers go out.
        val headers = if (token == null) headerBuilder.buildDefaultHeaders(context) else headerBuilder.buildHeadersWithAuthToken(context, token)
        // OkHttp's header() replaces any header of the same name already on the request instead of
        // adding a second one.
        chain.proceed(chain.request().newBuilder().apply { headers.forEach { (name, value) -> header(name, value) } }.build())
    }.build()

    /**
     * Retrofit rejects a base URL without a trailing slash, so one is appended, and relative paths
     * such as api/v1/base-reward resolve under it; the converter uses the snake_case Gson and the
     * calls return RxJava 2 types.
     */
    private fun retrofit(domain: ServerDomain, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(ServerUrlSettings[domain].url + "/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(SelbeRenBenefitBaseModule.provideGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    fun privacyPolicyManager(): PrivacyPolicyManager = privacyPolicyManager

    fun isRestrictedByFamiliesPolicyUseCase(): IsRestrictedByFamiliesPolicyUseCase = isRestrictedByFamiliesPolicyUseCase

    /**
     * Exposes the store that the session and privacy repositories already use.
     */
    fun dataStore(): DataStore = dataStore

    /** A client of the domain's API that sends the session's headers (the feed's services). */
    fun authorizedRetrofit(domain: ServerDomain): Retrofit = retrofit(domain, authorizedClient)

    /** Reads whether the remote config asks for the consent sheet (a remote config fetch). */
    fun initPrivacyPolicyUiState() = privacyPolicyUiUseCase.initPrivacyPolicyRemoteConfigStatus()

    /**
     * Makes a new blocker on each call, over the shared families-policy use case.
     */
    fun getBIFamiliesPolicyNetworkBlocker(): BIFamiliesPolicyNetworkBlocker = BIFamiliesPolicyNetworkBlocker(isRestrictedByFamiliesPolicyUseCase)

    /**
     * Fills SelbeRenBenefitBase's injected members: the core and config are the shared ones, while
     * the remote config and the notification permission helper are built anew on each call.
     */
    fun inject(base: SelbeRenBenefitBase) {
        SelbeRenBenefitBase_MembersInjector.injectCore(base, core)
        SelbeRenBenefitBase_MembersInjector.injectConfig(base, config)
        SelbeRenBenefitBase_MembersInjector.injectSelbeRenBenefitRemoteConfig(base, SelbeRenBenefitRemoteConfigImpl(context, appId, authManager))
        SelbeRenBenefitBase_MembersInjector.injectPostNotificationPermissionHelper(
            base,
            PostNotificationPermissionHelper(
                context,
                PostNotificationPreferenceStore(context.getSharedPreferences("com.zenvitec.selberen.benefit.permission", Context.MODE_PRIVATE)),
                SelbeRenBenefitBaseModule.provideBuzzPermission(),
            ),
        )
    }

    /**
     * Fills SelbeRenBenefit's members: the error tracker and the external profile use case are
     * built on each call, and the privacy manager and remote config service are the shared
     * instances.
     */
    fun inject(benefit: SelbeRenBenefit) {
        SelbeRenBenefit_MembersInjector.injectErrorTracker(benefit, SelbeRenBenefitModule.provideBuzzErrorTracker(context))
        SelbeRenBenefit_MembersInjector.injectPrivacyPolicyManager(benefit, privacyPolicyManager)
        SelbeRenBenefit_MembersInjector.injectGetExternalProfileUseCase(benefit, SelbeRenBenefitModule.providesGetExternalProfileUseCase(this))
        SelbeRenBenefit_MembersInjector.injectSelbeRenBenefitRemoteConfigService(benefit, remoteConfigService)
    }
}
