// Stand-in for Firebase Crashlytics' settings model (Crashlytics is not served): the values the
// settings-JSON lambdas of the hubs app/dispatch3/MediaUtils and SharedHandler build.
package com.google.firebase.crashlytics.internal.settings

class Settings(
    @JvmField val expiresAtMillis: Long,
    @JvmField val sessionData: SessionData,
    @JvmField val featureFlags: FeatureFlags,
    @JvmField val onDemandUploadRatePerMinute: Double,
    @JvmField val onDemandBackoffBase: Double,
    @JvmField val onDemandBackoffStepDurationSeconds: Int
) {
    class SessionData(@JvmField val maxCustomExceptionEvents: Int, @JvmField val maxCompleteSessionsCount: Int)

    class FeatureFlags(@JvmField val collectReports: Boolean, @JvmField val collectAnrs: Boolean, @JvmField val collectBuildIds: Boolean)
}
