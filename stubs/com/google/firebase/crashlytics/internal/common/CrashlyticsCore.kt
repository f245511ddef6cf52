// Stand-in for Firebase Crashlytics' core and controller (com.google.firebase.crashlytics; not served
// by any registry): the way from the core to the session's user metadata.
package com.google.firebase.crashlytics.internal.common

import com.google.firebase.crashlytics.internal.metadata.UserMetadata

class CrashlyticsCore(val session: CrashlyticsController)

class CrashlyticsController(val userMetadata: UserMetadata)
