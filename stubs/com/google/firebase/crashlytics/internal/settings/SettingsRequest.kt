// Stand-in for Firebase Crashlytics (not served by any registry): what a settings request sends.
package com.google.firebase.crashlytics.internal.settings

import com.google.firebase.crashlytics.internal.common.InstallIdProvider

class SettingsRequest(
    @JvmField val appId: String?,
    @JvmField val deviceModel: String?,
    @JvmField val osBuildVersion: String?,
    @JvmField val osDisplayVersion: String?,
    @JvmField val installIdProvider: InstallIdProvider,
    @JvmField val instanceId: String?,
    @JvmField val displayVersion: String?,
    @JvmField val buildVersion: String?,
    @JvmField val source: Int
)

/** What the settings load task takes: the call that fetches settings, and the request it sends. */
class SettingsController(@JvmField val settingsCall: Any?, @JvmField val settingsRequest: SettingsRequest)
