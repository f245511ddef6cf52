/*
 * Wires the SDK's components together through a Koin container and turns them on and off. init
 * starts Koin with the application and config. When the SDK is enabled, it then loads the
 * component module, runs one-time setup, registers lifecycle hooks and may start tracking.
 * disableSDK closes every singleton bound as Closeable, removes the event queue's log handlers and
 * unloads the module; enableSDK reloads the module, then starts tracking or pauses the tracking
 * service. The enabled flag, the one-time setup guard and the tracking start counter are atomics,
 * so only the caller that flips a flag does the matching work.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Context
import co.ab180.airbridge.internal.AttributionStore
import co.ab180.airbridge.internal.AttributionStoreImpl
import co.ab180.airbridge.internal.Connectivity
import co.ab180.airbridge.internal.ConnectivityImpl
import co.ab180.airbridge.internal.DeviceIdProvider
import co.ab180.airbridge.internal.DeviceIdProviderImpl
import co.ab180.airbridge.internal.EventQueue
import co.ab180.airbridge.internal.EventQueueImpl
import co.ab180.airbridge.internal.LifecycleRegistrar
import co.ab180.airbridge.internal.Logger
import co.ab180.airbridge.internal.SessionTracker
import co.ab180.airbridge.internal.SessionTrackerImpl
import co.ab180.airbridge.internal.TrackingService
import co.ab180.airbridge.internal.TrackingServiceImpl
import co.ab180.airbridge.internal.a0.AirbridgeApi
import co.ab180.airbridge.internal.a0.ApiService
import co.ab180.airbridge.internal.a0.ApiServiceImpl
import co.ab180.airbridge.internal.b0.ConnectionChecker
import co.ab180.airbridge.internal.b0.ConnectionCheckerImpl
import co.ab180.airbridge.internal.b0.CustomDomains
import co.ab180.airbridge.internal.b0.ReferrerProvider
import co.ab180.airbridge.internal.b0.ReferrerProviderImpl
import co.ab180.airbridge.internal.b0.UserDataProvider
import co.ab180.airbridge.internal.b0.UserDataProviderImpl
import co.ab180.airbridge.internal.c0.a.EventDatabaseHelper
import co.ab180.airbridge.internal.c0.a.EventStorage
import co.ab180.airbridge.internal.c0.a.EventStorageImpl
import co.ab180.airbridge.internal.c0.b.DeviceInfoProvider
import co.ab180.airbridge.internal.c0.b.DeviceInfoProviderImpl
import co.ab180.airbridge.internal.e0.SdkInitializer
import co.ab180.airbridge.internal.signature.SdkSignatureManager
import co.ab180.dependencies.org.koin.core.Koin
import co.ab180.dependencies.org.koin.core.context.loadKoinModules
import co.ab180.dependencies.org.koin.core.context.startKoin
import co.ab180.dependencies.org.koin.core.context.unloadKoinModules
import co.ab180.dependencies.org.koin.core.module.Module
import co.ab180.dependencies.org.koin.dsl.binds
import co.ab180.dependencies.org.koin.dsl.module
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

internal class AirbridgeInstance : AirbridgeInterface {

    /**
     * Keeps the loaded component module so teardown unloads exactly that module; null while
     * nothing is loaded.
     */
    private var koinModule: Module? = null
    /**
     * Assigned only in init, and every other member reads it, so init must run first or the
     * lateinit access throws.
     */
    lateinit var koin: Koin
        private set

    private val sdkEnabled = AtomicBoolean(false)
    /**
     * Guards initSdkComponents and is never reset, so a disable and enable cycle does not repeat
     * that setup.
     */
    private val postInitDone = AtomicBoolean(false)
    /**
     * Counts startTracking calls that reached the tracking service since the module was loaded;
     * teardownKoin sets it back to 0.
     */
    private val trackingStartCount = AtomicInteger(0)
    private val lifecycleRegistrar: LifecycleRegistrar = LifecycleRegistrar()

    /**
     * Needs the AirbridgeConfig registered by init, and reads it before building the module so the
     * lambdas below can capture it.
     */
    private fun initKoinModules() {
        val config = koin.get<AirbridgeConfig>()

        // Each binding is a single, giving one instance per loaded module; those also bound to
        // Closeable are the ones teardownKoin closes.
        koinModule = module {
            single<DeviceInfoProvider> { DeviceInfoProviderImpl() }
            single { EventDatabaseHelper(get()) }
            single<EventStorage> { EventStorageImpl(get()) }
            single<ApiService> { ApiServiceImpl() }
            single { AirbridgeApi(config.name, config.token, get()) }
            single { ReferrerProviderImpl() } binds arrayOf(
                ReferrerProvider::class,
                Closeable::class
            )
            single<ConnectionChecker> { ConnectionCheckerImpl() }
            single { UserDataProviderImpl() } binds arrayOf(
                UserDataProvider::class,
                Closeable::class
            )
            single { CustomDomains(config.customDomains) }
            single<AttributionStore> { AttributionStoreImpl() }
            single { EventQueueImpl() } binds arrayOf(
                EventQueue::class,
                Closeable::class,
            )
            single<DeviceIdProvider> { DeviceIdProviderImpl() }
            single { SessionTrackerImpl() } binds arrayOf(
                SessionTracker::class,
                Closeable::class,
            )
            single { ConnectivityImpl() } binds arrayOf(
                Connectivity::class,
                Closeable::class,
            )
            single { TrackingServiceImpl() } binds arrayOf(
                TrackingService::class,
                Closeable::class
            )
        }
        // Loading must happen before the EventQueue lookup below, which would fail without this
        // module.
        koinModule?.let { loadKoinModules(it) }

        // These handlers are removed again in teardownKoin, so add and remove stay paired across
        // enable and disable.
        val logHandlers = koin.get<EventQueue>().logHandlers
        Logger.addHandlers(logHandlers)

        initSdkComponents()
    }

    // Runs only once for the lifetime of this instance.
    private fun initSdkComponents() {
        // getAndSet returns the old value, so only the first call sees false and continues.
        if (postInitDone.getAndSet(true)) {
            return
        }

        val config = koin.get<AirbridgeConfig>()
        // Deletes every row of the event table, and only during the first setup.
        if (config.isResetEventBufferEnabled) {
            val eventDatabaseHelper = koin.get<EventDatabaseHelper>()
            with(eventDatabaseHelper.writableDatabase) {
                delete("event", null, null)
                close()
            }
        }

        SdkInitializer.initialize(
            koin.get<Context>(),
            deviceInfoProvider = koin.get<DeviceInfoProvider>(),
            sdkVersion = "2.25.0"
        )

        // The signature secret is set only when the config enables it, so otherwise no secret is
        // set here.
        if (config.isSDKSignatureSecretEnabled) {
            SdkSignatureManager.setSecret(
                secretId = config.secretId,
                secretKey = config.secretKey
            )
        }
    }

    /**
     * Close, handler removal and unload run in this order because the EventQueue lookup needs the
     * module still loaded.
     */
    private fun teardownKoin() {
        val closeables = koin.getAll<Closeable>()
        for (closeable in closeables) {
            closeable.close()
        }
        val logHandlers = koin.get<EventQueue>().logHandlers
        Logger.removeHandlers(logHandlers)

        koinModule?.let { unloadKoinModules(it) }
        koinModule = null
        // With the count at 0, the first startTracking after the next reload starts the session
        // tracker and event queue again.
        trackingStartCount.set(0)
    }

    /**
     * Disable SDK, effectively nothing will happen in SDK until [enableSDK] is called.
     */
    override fun disableSDK() {
        // Only a true-to-false transition continues, so a second disable does nothing.
        if (!sdkEnabled.getAndSet(false)) {
            return
        }

        // The Application type is inferred from the parameter, resolving the instance registered
        // in init.
        lifecycleRegistrar.setEnabled(
            application = koin.get(),
            isEnabled = false
        )
        teardownKoin()
    }

    /**
     * Enable SDK and start SDK after. You can call [startTracking] to initialize components if
     * calling [enableSDK] was not enough.
     */
    override fun enableSDK() {
        // Only a false-to-true transition reloads the module; repeated enables return here.
        if (sdkEnabled.getAndSet(true)) {
            return
        }

        lifecycleRegistrar.setEnabled(
            application = koin.get(),
            isEnabled = true
        )
        initKoinModules()

        if (koin.get<AirbridgeConfig>().isAutoStartTrackingEnabled) {
            startTracking()
        } else {
            // With auto start off, the freshly created tracking service is paused until
            // startTracking is called.
            koin.get<TrackingService>().pause()
        }
    }

    fun getLifecycleIntegration(): AirbridgeLifecycleIntegration? {
        // getOrNull gives null instead of throwing when no config can be resolved.
        return koin.getOrNull<AirbridgeConfig>()?.lifecycleIntegration
    }

    override fun init(app: Application, config: AirbridgeConfig) {
        // Starts the global Koin context that loadKoinModules and unloadKoinModules later act on.
        koin = startKoin {
            modules(
                module {
                    single<Application> { app }
                    single<Context> { app }
                },
                module {
                    single { config }
                }
            )
        }.koin

        Logger.setLogLevel(config.logLevel)
        // Must be set before the check below, which reads it through isSdkEnabled.
        sdkEnabled.set(config.isSdkEnabled)

        // When disabled, lifecycle hooks are registered as off and no component module is loaded;
        // enableSDK loads it later.
        if (!isSdkEnabled) {
            lifecycleRegistrar.initialize(app, isSdkEnabled)
            return
        }

        initKoinModules()
        lifecycleRegistrar.initialize(app, isSdkEnabled)

        if (!config.isAutoStartTrackingEnabled) {
            return
        }

        startTracking()
    }

    val isSdkEnabled: Boolean
        get() = sdkEnabled.get()

    val isTrackingStarted: Boolean
        get() {
            // Returns false while the component module is unloaded, because getOrNull then finds
            // no TrackingService.
            val trackingService = koin.getOrNull<TrackingService>() ?: return false
            return trackingService.isStarted
        }

    override fun startTracking() {
        // Does nothing while the SDK is disabled, even if modules are still loaded.
        if (!sdkEnabled.get()) {
            return
        }

        if (isTrackingStarted) {
            Logger.info("Airbridge SDK already started tracking")
            return
        }

        koin.get<TrackingService>().startTracking()

        // Only the first successful startTracking for the currently loaded modules starts the
        // session tracker and event queue. Later calls skip both until disable/enable reloads the
        // modules.
        val startCount = trackingStartCount.getAndIncrement()
        // For example, the first call after a load reads 0 and starts both. If the service later
        // reports it is not started, the next call reads 1 and only restarts the tracking service.
        if (startCount == 0) {
            koin.get<SessionTracker>().start()
            koin.get<EventQueue>().start()
        }
    }
}
