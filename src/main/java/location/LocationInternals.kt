package location

import android.os.IBinder
import android.os.Parcel
import com.google.android.gms.common.Feature
import com.google.android.gms.internal.location.zza
import com.google.android.gms.internal.location.zzdz
import com.google.android.gms.internal.location.zzy
import com.google.android.gms.tasks.TaskCompletionSource
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

// play-services-location 21.3.0's last-location call (zzdz.zzq), which SharedHandler's RemoteCall kind
// copies, reaches members the library keeps private, protected or package-private: they go by their
// names in the served jar. A call throws what the member throws (the service's RemoteException stays one).
private fun Method.invokeHidden(target: Any, vararg args: Any?): Any? = try { apply { isAccessible = true }.invoke(target, *args) } catch (e: InvocationTargetException) { throw e.targetException }

fun zzdz.supportsFeature(feature: Feature) = zzdz::class.java.getDeclaredMethod("zzG", Feature::class.java).invokeHidden(this, feature) as Boolean

// The service proxy's request parcel (with the interface token) and its one-way call.
fun zza.I1() = zza::class.java.getDeclaredMethod("zza").invokeHidden(this) as Parcel
fun zza.y3(code: Int, data: Parcel) { zza::class.java.getDeclaredMethod("zzc", Int::class.java, Parcel::class.java).invokeHidden(this, code, data) }
val zza.b: IBinder get() = asBinder()

// Kind 1 is the library's zzdk: it completes source with the location, or fails it with the status.
@Suppress("UNUSED_PARAMETER")
fun TaskResultSink(kind: Int, source: TaskCompletionSource<*>) = Class.forName("com.google.android.gms.internal.location.zzdk").getDeclaredConstructor(TaskCompletionSource::class.java).apply { isAccessible = true }.newInstance(source) as zzy
