package com.quavibex.secondhandstore.start

import android.app.Instrumentation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInstrumentation

/**
 * The host has no Google Play services: binding its ad-id service fails, as on a phone without it,
 * from before the application is created (its start initializes the ad SDK, which binds it).
 * Applied to the start command and the tests (robolectric.properties).
 */
@Implements(Instrumentation::class)
class ShadowNoPlayServices : ShadowInstrumentation() {
    init {
        unbindableActions.add("com.google.android.gms.ads.identifier.service.START")
    }
}
