package app.dispatch3

import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportContext

// transport-runtime 3.1.9's TransportImpl is package-private; DispatchRunnable kind 11 copies its
// ForcedSender lambda, which tests for it and reads its context, so both go by the library's names.
private val transportImplClass get() = Class.forName("com.google.android.datatransport.runtime.TransportImpl")

val Transport<*>.isTransportImpl get() = transportImplClass.isInstance(this)
val Transport<*>.transportContext get() = transportImplClass.getDeclaredField("transportContext").apply { isAccessible = true }.get(this) as TransportContext
