package gmsbase

import com.google.android.gms.common.internal.GmsClient

/** A Google Play services client of any service interface. */
typealias BaseClient = GmsClient<*>
