/*
 * Assembles the payloads sent to the server from injected SDK services. createEventBody combines
 * SDK version and platform with freshly fetched app and device info, and passes caller-supplied
 * user info and event data through unchanged. createEventData builds EventData from an EventSeed,
 * event info fetched from InfoSource, session state in UserStorage and option values. Every
 * builder is a suspend function because it awaits InfoSource fetches.
 */
package co.ab180.airbridge.internal.delegate

import android.content.Context
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.internal.converter.ModelConverter
import co.ab180.airbridge.internal.di.ServiceLocator
import co.ab180.airbridge.internal.event.EventSeed
import co.ab180.airbridge.internal.info.InfoSource
import co.ab180.airbridge.internal.network.body.EventBody
import co.ab180.airbridge.internal.network.model.AppInfo
import co.ab180.airbridge.internal.network.model.DeviceInfo
import co.ab180.airbridge.internal.network.model.EventData
import co.ab180.airbridge.internal.network.model.InstallReferrerData
import co.ab180.airbridge.internal.network.model.UserInfo
import co.ab180.airbridge.internal.storage.user.UserStorage
import co.ab180.airbridge.internal.utils.InfoProvider
import co.ab180.airbridge.internal.utils.ProviderFactory
import co.ab180.airbridge.internal.utils.SdkInfo
import java.util.UUID

/**
 * DataBuilder is responsible for building objects that communicates with server,
 * such as [EventBody] and [EventData], by collecting data from the SDK components.
 */
internal class DataBuilder {

    private val context: Context by ServiceLocator.inject(Context::class.java)
    private val option: AirbridgeOption by ServiceLocator.inject(AirbridgeOption::class.java)
    private val infoSource: InfoSource by ServiceLocator.inject(InfoSource::class.java)
    private val userStorage: UserStorage by ServiceLocator.inject(UserStorage::class.java)
    /**
     * This initializer reads context and option, so both must be resolvable from ServiceLocator
     * when a DataBuilder is constructed.
     */
    private val infoProvider: InfoProvider =
        InfoProvider(providerFactory = ProviderFactory.create(context, option))

    /**
     * Default arguments are evaluated on each call, so every call without explicit values gets a
     * new random UUID and the current time.
     */
    suspend fun createEventBody(
        eventUUID: String = UUID.randomUUID().toString(),
        createdTimeMillis: Long = System.currentTimeMillis(),
        userInfo: UserInfo? = null,
        data: EventData? = null
    ): EventBody {
        // App and device info are fetched again on every call rather than cached here.
        return EventBody(
            eventUUID = eventUUID,
            sdkVersion = SdkInfo.version(),
            platform = option.platform,
            app = createAppInfo(),
            device = createDeviceInfo(),
            user = userInfo,
            eventData = data,
            createdTimeMillis = createdTimeMillis,
        )
    }

    suspend fun createAppInfo(): AppInfo {
        return infoSource.fetchAppInfo()
    }

    suspend fun createDeviceInfo(): DeviceInfo {
        // The stored device token is read first and passed to fetchDeviceInfo, and location
        // collection follows the option flag.
        val pushToken = userStorage.deviceToken()
        return infoSource.fetchDeviceInfo(
            collectsLocationInfo = option.isLocationCollectionEnabled,
            pushToken = pushToken
        )
    }

    suspend fun createEventData(eventSeed: EventSeed): EventData {
        val eventInfo = infoSource.fetchEventInfo(
            isAttributed = eventSeed.isAttributed(),
            facebookAppId = option.facebookAppId
        )
        // A missing session id is sent as an empty string, not null.
        val sessionID = userStorage.sessionId() ?: ""
        val category = eventSeed.category()
        // For a null or empty category isMatched stays null, so infoProvider is consulted only for
        // a non-empty category.
        val isMatched = if (category.isNullOrEmpty()) {
            null
        } else {
            infoProvider.isMatched(category)
        }
        val goal = eventSeed.goal()
        // A null or empty goal falls back to the fetched fallback deeplink; for example, a goal of
        // "" sends fallbackDeeplink() instead.
        val deeplink = if (goal.isNullOrEmpty()) {
            eventInfo.fallbackDeeplink()
        } else {
            goal
        }
        // The timeout option is divided by 1000 to send seconds. Each referrer is converted only
        // when present, otherwise null, yet InstallReferrerData is always created even when all
        // three are null.
        return EventData(
            sessionID = sessionID,
            sessionStartTime = userStorage.sessionStartMillis(),
            sessionTimeoutSeconds = option.sessionTimeoutMillis / 1000,
            labels = eventSeed.attributes().toMap(),
            category = category,
            isMatched = isMatched,
            osVersion = eventInfo.osVersion(),
            buildversion = eventInfo.buildNumber(),
            goal = deeplink,
            installTime = eventInfo.installTimeMillis(),
            sequenceNumber = eventSeed.sequence(),
            deferredDeeplink = eventInfo.referrer()?.let { referrer ->
                ModelConverter.convert(referrer)
            },
            installReferrerData = InstallReferrerData(
                google = eventInfo.googleReferrer()?.let { referrer ->
                    ModelConverter.convert(referrer)
                },
                huawei = eventInfo.huaweiReferrer()?.let { referrer ->
                    ModelConverter.convert(referrer)
                },
                samsung = eventInfo.samsungReferrer()?.let { referrer ->
                    ModelConverter.convert(referrer)
                },
            ),
            campaign = option.getAppMarketIdentifier(context = context),
            action = eventSeed.id(),
        )
    }
}
