package ads.hub

import android.app.Application

/** Gives the [application] to those that need it as a dependency. */
class ApplicationWrapper(@JvmField val application: Application)

/** A provider whose object is the application. */
typealias ApplicationProvider = Provider
