package maps

import android.os.IBinder
import com.google.android.gms.internal.ads.s4_2

/** The map delegate's binder proxy that BiometricAuthenticator.registerListener sends its listener through. */
class MapDelegateProxy(remote: IBinder) : s4_2(remote, "com.google.android.gms.maps.internal.IGoogleMapDelegate")
