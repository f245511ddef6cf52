package ads2

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcelable
import com.google.android.gms.common.Feature
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.location.LocationRequest

// play-services-location 21.3.0 keeps these parcelables' constructors package-private; TypedCreator's
// kinds 26-29 copy the library's own creators, so they build them through the same constructors. zze is
// R8's rename of a Kotlin class whose metadata names a class the jar lacks: Kotlin can't call its public
// constructor or read its CREATOR directly either.
private fun <T> construct(type: Class<T>, vararg args: Any?): T = type.cast(type.declaredConstructors.single().apply { isAccessible = true }.newInstance(*args))

fun newZzee(a: Int, b: IBinder?, c: IBinder?, d: PendingIntent?, e: String?) = construct(zzee::class.java, a, b, c, d, e)
// The creator reads field 13 (a String) and drops it, so the library's field stays null.
fun newZzeg(a: LocationRequest?, b: List<ClientIdentity>?, c: Boolean, d: Boolean, e: Boolean, f: Boolean, g: Long) = construct(zzeg::class.java, a, b, c, d, e, f, null, g)
fun newZzei(a: Int, b: zzeg?, c: IBinder?, d: IBinder?, e: PendingIntent?, f: IBinder?, g: String?) = construct(zzei::class.java, a, b, c, d, e, f, g)
fun newZze(a: Int, b: String?, c: String?, d: String?, e: List<Feature>?, f: zze?) = construct(zze::class.java, a, b, c, d, e, f)
@Suppress("UNCHECKED_CAST") val zzeCreator get() = zze::class.java.getField("CREATOR").get(null) as Parcelable.Creator<zze>
