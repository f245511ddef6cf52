package app.ads.support2

import ads2.AdProviderRegistry
import ads2.InternalGfpSdk
import app.adapter.ProviderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import standin.idleUntil

@RunWith(RobolectricTestRunner::class)
class GfpInitializerRegistryTest {
    // The NAS start reads the manifest's meta-data, which names GfpInitializer; creating it starts the SDK and POSTs is/v1, whose answer reaches the NDA provider.
    @Test
    fun initAnswerReachesTheNdaProvider() {
        val server = StandInServer.start()
        hosts.Hosts.base = "${server.url()}/"
        val app = RuntimeEnvironment.getApplication()
        // No Play services here: its ad-id service can't be bound (the id lookup falls back to none).
        org.robolectric.Shadows.shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START")
        GfpInitializerRegistry.initialize(app)
        idleUntil { InternalGfpSdk.initialized }

        assertTrue(server.requests().any { it.method == "POST" && it.path == "/is/v1" })
        val nda = AdProviderRegistry.adapters.single { it.providerType == ProviderType.NDA }
        assertEquals("standin-nda", nda.providerData?.initPlaceId)
    }
}
