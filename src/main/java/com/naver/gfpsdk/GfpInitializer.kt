/*
 * Startup entry point. create stores the user ID, event sink and flags listener on InternalGfpSdk
 * and adds the listed fragment states to the first FragmentLifecycleTracker's ignore set. It then
 * starts the SDK and initializes it when EndpointConfig says to. The other members read their
 * values from InternalGfpSdk.
 */
package com.naver.gfpsdk

import android.content.Context
import ads2.InternalGfpSdk
import events.EventSink as EventHub
import diagnostics.FlagsListener as InitializerListener
import diagnostics.PhaseConfig as NeloReportOptions
import lifecycle.FragmentState
import settings.EndpointConfig
import tracking.FragmentLifecycleTracker
import tracking.TrackerRegistry
import app.util.UserAgentFactory

class GfpInitializer {

    fun create(context: Context, userId: String, eventHub: EventHub, initializerListener: InitializerListener) {
        InternalGfpSdk.userId = userId
        InternalGfpSdk.eventSink = eventHub
        InternalGfpSdk.flagsListener = initializerListener

        val ignoreFragmentLifecycleStates = setOf(
            FragmentState.ATTACHED,
            FragmentState.SAVE_INSTANCE_STATE,
            FragmentState.VIEW_CREATED,
            FragmentState.STARTED,
            FragmentState.RESUMED,
            FragmentState.PAUSED,
            FragmentState.STOPPED,
            FragmentState.VIEW_DESTROYED,
            FragmentState.DETACHED,
        )

        // Only the first registered fragment lifecycle tracker gets the ignored states.
        val tracker = TrackerRegistry.trackers
            .filterIsInstance(FragmentLifecycleTracker::class.java)
            .getOrNull(0)
        // If no such tracker is registered, nothing is added.
        tracker?.ignoredFragmentLifecycleStates?.addAll(ignoreFragmentLifecycleStates)

        // Holding the InternalGfpSdk lock makes start and the optional initialize one step for any
        // other code that locks the same object.
        synchronized(InternalGfpSdk) {
            InternalGfpSdk.startSdk(context)

            // The cast throws if the config value is not a Boolean.
            if (EndpointConfig.initializeOnCreate.value as Boolean) {
                // appContext must be non-null at this point, or the !! throws.
                InternalGfpSdk.initialize(InternalGfpSdk.appContext!!, null)
            }
        }
    }

    fun getNeloReportOptions(): NeloReportOptions? {
        return InternalGfpSdk.phaseConfig
    }

    val userAgentFactory: UserAgentFactory
        get() {
            // It is read from InternalGfpSdk on every access and is not cached.
            return InternalGfpSdk.userProperties.userAgentFactory
        }
}
