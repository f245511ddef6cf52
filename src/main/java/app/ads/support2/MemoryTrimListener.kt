/*
 * Forwards Android memory callbacks to a DeviceEventReporter after logging each one: low memory is
 * passed with a null level, trim events with their level, and configuration changes are only
 * logged.
 */
package app.ads.support2

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class MemoryTrimListener(val reporter: DeviceEventReporter) :
    ComponentCallbacks2 {
    override fun onLowMemory() {
        io.sentry.config.a_2.g0("d", "onLowMemory")
        reporter.onMemoryEvent(null)
    }

    override fun onTrimMemory(level: Int) {
        io.sentry.config.a_2.g0("d", "onTrimMemory")
        reporter.onMemoryEvent(level)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        io.sentry.config.a_2.g0("d", "onConfigurationChanged")
    }
}
