/*
 * Robolectric test of SdkBannerProviderFactory. It creates a provider for an IGAWORKS_NATIVE
 * placement and waits for that asynchronous create to emit. It then binds the provider to plain
 * views through AdnBannerViewBinder. Finally it checks that the title, call-to-action, icon and
 * media are filled and that the listener hears only onAdLoaded.
 */
package com.zenvitec.adnadloader

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkBannerProviderFactoryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun nativeBannerLoadsFromItsNetworkIntoTheBoundViews() {
        val data = AdnAdLoadData.Builder(AdnAdLoadData.AdnNetwork.IGAWORKS_NATIVE, "placement-7").build()
        // create returns an asynchronous result, and test() subscribes to it with a test observer
        // whose values are read once the main looper has run.
        val loading = SdkBannerProviderFactory().create(context, data).test()
        // Idling the main looper runs the work posted there, so the provider is delivered before
        // single() reads it. single() also fails if zero providers or more than one were emitted.
        shadowOf(Looper.getMainLooper()).idle()
        val provider = loading.values().single()

        val container = FrameLayout(context)
        // The media view is a child of the container, and the binder receives both. After bind,
        // the media view is expected to hold an ImageView as its first child.
        val media = FrameLayout(context).also { container.addView(it) }
        val title = TextView(context)
        val cta = TextView(context)
        val icon = ImageView(context)
        val events = ArrayList<String>()
        provider.bind(context, AdnBannerViewBinder.Builder(container, media)
            .setTitleTextView(title)
            .setCtaView(cta)
            .setIconView(icon)
            .setBannerAdEventListener(object : SdkBannerProvider.BannerAdEventListener {
                override fun onAdLoaded() { events.add("loaded") }
                override fun onAdFailed(throwable: Throwable) { events.add("failed") }
                override fun onAdClicked() { events.add("clicked") }
            })
            .build())

        // The expected title joins fixed text with the placement id passed to the builder,
        // placement-7.
        assertEquals("Native ad placement-7", title.text.toString())
        assertEquals("Learn more", cta.text.toString())
        assertTrue(icon.drawable != null)
        assertTrue(media.getChildAt(0) is ImageView)
        // Exactly one event, loaded, must arrive: no failure and no click.
        assertEquals(listOf("loaded"), events)
    }
}
