package com.quavibex.secondhandstore.start

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import standin.StandInServer

/**
 * Before the application is created (its start initializes the ad SDK, POST is/v1), the ad SDK's
 * server setting points at the stand-in, for the start command and the tests
 * (META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
 */
class StandInAdServer : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        hosts.Hosts.base = "${StandInServer.start().url()}/"
    }
}
