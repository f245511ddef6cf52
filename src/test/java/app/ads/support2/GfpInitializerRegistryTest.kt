package app.ads.support2

import ads2.AdProviderRegistry
import ads2.InternalGfpSdk
import app.adapter.ProviderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.idleUntil

@RunWith(RobolectricTestRunner::class)
class GfpInitializerRegistryTest {
    // The app's start initializes the ad SDK: the manifest's meta-data names GfpInitializer, which starts the SDK and POSTs is/v1; the answer reaches the NDA provider.
    @Test
    fun appStartInitializesTheAdSdk() {
        val server = StandInServer.start()
        idleUntil { InternalGfpSdk.initialized }

        assertTrue(server.requests().any { it.method == "POST" && it.path == "/is/v1" })
        val nda = AdProviderRegistry.adapters.single { it.providerType == ProviderType.NDA }
        assertEquals("standin-nda", nda.providerData?.initPlaceId)
    }
}
