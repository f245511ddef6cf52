/*
 * Reads many unrelated Parcelable types back from a Parcel through one Parcelable.Creator, with
 * the kind given to the constructor choosing the format and the result type. There are two
 * formats. Tagged objects start with ParcelReader.validateObjectHeader, which gives the end
 * position; a loop then reads an int header per field, dispatches on its field number and passes
 * unknown numbers to skipUnknownField. Flat layouts are read in one fixed order with plain Parcel
 * calls, so they must match the writer exactly. Several kinds hand the whole parcel to a library
 * CREATOR, and the companion writes a GetServiceRequest in the form kind 16 reads.
 */
package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.versionedparcelable.ParcelImpl
import app.common.ParcelReader
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zzk
import com.google.android.gms.common.zzo
import com.google.android.gms.common.zzq
import com.google.android.gms.common.zzs
import com.google.firebase.messaging.RemoteMessage
import com.naver.ads.video.VideoAdsRequest
import com.naver.ads.video.VideoAdsRequestSource
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedVast
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.VideoScheduleResponse.AdBreak
import com.naver.gfpsdk.VideoScheduleResponse.AdSource
import com.naver.gfpsdk.VideoScheduleResponse.Error
import com.naver.gfpsdk.VideoScheduleResponse.Head
import com.naver.gfpsdk.internal.ViewableImpConfig
import com.naver.gfpsdk.internal.Ad
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.EventTracking
import helpers.FormatHelper
import vast.ParcelHelper
import ad.view.AdErrorType
import ad.view.LoadResultType

/**
 * One creator serves many unrelated types; kind picks which type createFromParcel builds and which
 * element type newArray allocates, so the two when blocks must keep the same kind-to-type mapping.
 * Any kind outside 0 to 28 falls through to the ViewableImpConfig branch in both.
 */
class MultiCreator(val kind: Int) : Parcelable.Creator<Any?> {

    /**
     * Reads one object starting at the parcel's current position and returns it as Any?, so
     * callers must cast to the type that matches kind; the bytes expected at that position depend
     * entirely on kind.
     */
    override fun createFromParcel(parcel: Parcel): Any? {

        // Every branch returns directly, so exactly one branch runs per call and nothing after the
        // when is reached.
        when (kind) {
            0 -> {
                var i = 0
                var j = 0
                var string: String? = null
                var pendingIntent: PendingIntent? = null
                // end is taken before the loop so the loop stops at this object's boundary; a
                // field that never appears keeps the default set above, so a parcel with no field
                // 4 yields a null string.
                val end = ParcelReader.validateObjectHeader(parcel)

                // Field order in the parcel does not matter, since each header names its own
                // field; if a number repeats, the later value overwrites the earlier one.
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> i = ParcelReader.readInt(header, parcel)
                        '\u0002' -> j = ParcelReader.readInt(header, parcel)
                        '\u0003' -> pendingIntent = ParcelReader.createParcelable(
                            parcel, header, PendingIntent.CREATOR
                        )
                        '\u0004' -> string = ParcelReader.createString(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }
                // The check against end runs after the loop and before the constructor, so a
                // failure there stops any ConnectionResult from being built.
                ParcelReader.ensureAtEnd(end, parcel)
                // Field 2 becomes the first constructor argument, field 3 the PendingIntent and
                // field 4 the string; the value read from field 1 is not passed on.
                return ConnectionResult(j, pendingIntent, string)
            }
            1 -> {
                var i = 0
                // The third Feature argument is -1 when field 3 is absent. The int from field 2
                // defaults to 0.
                var j = -1L
                var string: String? = null

                val end = ParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    when (header.toChar()) {
                        '\u0001' -> string = ParcelReader.createString(header, parcel)
                        '\u0002' -> i = ParcelReader.readInt(header, parcel)
                        '\u0003' -> j = ParcelReader.readLong(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel)
                // string!! throws NullPointerException when field 1 never appeared, so no Feature
                // is built without it.
                return Feature(string!!, i, j)
            }
            2 -> {
                // The library reads its own parcelable: its constructor and fields are not public.
                return zzo.CREATOR.createFromParcel(parcel)
            }
            3 -> {
                // The library reads its own parcelable: its constructor and fields are not public.
                return zzq.CREATOR.createFromParcel(parcel)
            }
            4 -> {
                // The library reads its own parcelable: its constructor and fields are not public.
                return zzs.CREATOR.createFromParcel(parcel)
            }
            5 -> {
                // The library reads its own parcelable: its constructor and fields are not public.
                return Scope.CREATOR.createFromParcel(parcel)
            }
            6 -> {
                // The library reads its own parcelable: its constructor and fields are not public.
                return Status.CREATOR.createFromParcel(parcel)
            }
            7 -> {
                // Kind 7 has no field-tagged header: the parcel holds just a strong binder, which
                // androidx.core's own creator wraps.
                return ResultReceiver.CREATOR.createFromParcel(parcel)
            }
            8 -> {
                // Field 1 fills version and field 2 fills str; str stays null if field 2 is
                // missing.
                var str: String? = null
                val end = ParcelReader.validateObjectHeader(parcel)
                var version = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(header, parcel)
                        '\u0002' -> str = ParcelReader.createString(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel)
                return ClientIdentity(version, str)
            }
            9 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var version = 0
                // The list stays null when field 2 is absent, and TelemetryData receives that null
                // as is.
                var arrayList: ArrayList<MethodInvocation>? = null
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(header, parcel)
                        '\u0002' -> arrayList = ParcelReader.createTypedList(
                            parcel, header,
                            MethodInvocation.CREATOR
                        )
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel)
                return TelemetryData(version, arrayList)
            }
            10 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var str6: String? = null
                var str7: String? = null
                var long4 = 0L
                var long5 = 0L
                var int1 = 0
                var int2 = 0
                var int3 = 0
                var int8 = 0
                // int9 is the only int here that defaults to -1; the others start at 0, and the
                // longs start at 0L.
                var int9 = -1
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    // '\b' and '\t' are the escapes for chars 8 and 9, so they match fields 8 and
                    // 9.
                    when (header.toChar()) {
                        '\u0001' -> int1 = ParcelReader.readInt(header, parcel)
                        '\u0002' -> int2 = ParcelReader.readInt(header, parcel)
                        '\u0003' -> int3 = ParcelReader.readInt(header, parcel)
                        '\u0004' -> long4 = ParcelReader.readLong(header, parcel)
                        '\u0005' -> long5 = ParcelReader.readLong(header, parcel)
                        '\u0006' -> str6 = ParcelReader.createString(header, parcel)
                        '\u0007' -> str7 = ParcelReader.createString(header, parcel)
                        '\b' -> int8 = ParcelReader.readInt(header, parcel)
                        '\t' -> int9 = ParcelReader.readInt(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel)
                // Arguments follow field-number order: fields 1 to 9 map to the first to ninth
                // constructor parameters.
                return MethodInvocation(
                    int1,
                    int2,
                    int3,
                    long4,
                    long5,
                    str6,
                    str7,
                    int8,
                    int9
                )
            }
            11 -> {
                // The library reads its own parcelable: its constructor and fields are not public.
                return zat.CREATOR.createFromParcel(parcel)
            }
            12 -> {
                // The library reads its own parcelable: its constructor and fields are not public.
                return zav.CREATOR.createFromParcel(parcel)
            }
            13 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                // Both flags default to false and the three ints to 0 when their fields are
                // absent.
                var flag2 = false
                var flag3 = false
                var version = 0
                var int4 = 0
                var int5 = 0

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> version = ParcelReader.readInt(header, parcel)
                        '\u0002' -> flag2 = ParcelReader.readBoolean(header, parcel)
                        '\u0003' -> flag3 = ParcelReader.readBoolean(header, parcel)
                        '\u0004' -> int4 = ParcelReader.readInt(header, parcel)
                        '\u0005' -> int5 = ParcelReader.readInt(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel)
                // Field 1 goes in as the first argument, then the two booleans from fields 2 and
                // 3, then the ints from fields 4 and 5.
                return RootTelemetryConfiguration(version, flag2, flag3, int4, int5)
            }
            14 -> {
                // The library reads its own parcelable: its constructor and fields are not public.
                return zzk.CREATOR.createFromParcel(parcel)
            }
            15 -> {
                // Field 1 holds a nested object in tagged form, which createParcelable reads
                // through RootTelemetryConfiguration.CREATOR.
                var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
                var flag2: Boolean = false
                var flag3: Boolean = false
                var firstIntArray: IntArray? = null
                val end = ParcelReader.validateObjectHeader(parcel)
                var secondIntArray: IntArray? = null
                var int5 = 0
                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> rootTelemetryConfiguration = ParcelReader.createParcelable(
                            parcel, header,
                            RootTelemetryConfiguration.CREATOR
                        )

                        '\u0002' -> flag2 = ParcelReader.readBoolean(header, parcel)
                        '\u0003' -> flag3 = ParcelReader.readBoolean(header, parcel)
                        '\u0004' -> {
                            // The size is the field's byte length, taken from the header. A size
                            // of 0 leaves the array null and moves nothing.
                            val size = ParcelReader.readSize(header, parcel)
                            val position = parcel.dataPosition()
                            if (size == 0) {
                                firstIntArray = null
                            } else {
                                // createIntArray reads a length-prefixed int array starting right
                                // after the header.
                                firstIntArray = parcel.createIntArray()
                                // The position is set from the declared size rather than left
                                // where createIntArray stopped; for example a field at position
                                // 200 with size 16 resumes at 216, even if the array used fewer
                                // bytes.
                                parcel.setDataPosition(position + size)
                            }
                        }
                        '\u0005' -> int5 = ParcelReader.readInt(header, parcel)
                        '\u0006' -> {
                            // Field 6 follows the same size rule as field 4: size 0 gives null,
                            // otherwise the read resumes at position plus size.
                            val size = ParcelReader.readSize(header, parcel)
                            val position = parcel.dataPosition()
                            if (size == 0) {
                                secondIntArray = null
                            } else {
                                secondIntArray = parcel.createIntArray()
                                parcel.setDataPosition(position + size)
                            }
                        }
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel)
                // rootTelemetryConfiguration!! throws NullPointerException when field 1 never
                // appeared. The two arrays may still be null.
                return ConnectionTelemetryConfiguration(
                    rootTelemetryConfiguration!!,
                    flag2,
                    flag3,
                    firstIntArray,
                    int5,
                    secondIntArray
                )
            }
            16 -> {
                // The library reads its own parcelable: its constructor and fields are not public.
                return GetServiceRequest.CREATOR.createFromParcel(parcel)
            }
            17 -> {
                // The layout belongs to androidx.activity's own creator, so this branch consumes
                // whatever that creator writes.
                return ActivityResult.CREATOR.createFromParcel(parcel)
            }
            18 -> {
                // The layout belongs to androidx.activity's own creator for IntentSenderRequest.
                return IntentSenderRequest.CREATOR.createFromParcel(parcel)
            }
            19 -> {
                // VideoAdsRequest
                val source = parcel.readParcelable<VideoAdsRequestSource>(VideoAdsRequest::class.java.classLoader)
                // Each boolean is stored as an int, and any nonzero value reads as true.
                val flag1 = parcel.readInt() != 0
                val flag2 = parcel.readInt() != 0
                val flag3 = parcel.readInt() != 0
                val intValue = parcel.readInt()
                val longValue = parcel.readLong()
                val flag4 = parcel.readInt() != 0
                // The value must be read here, though only FormatHelper.checkValue sees it,
                // because readValue moves the position past it before the float's presence flag.
                FormatHelper.checkValue(parcel.readValue(VideoAdsRequest::class.java.classLoader))
                // An int flag comes before the float; 0 gives null and no float is read, while any
                // other value reads the float that follows.
                val floatValue = if (parcel.readInt() != 0) parcel.readFloat() else null
                val string = parcel.readString()
                // readBundle without a class loader comes last, after the optional string.
                val bundle = parcel.readBundle()
                // source!! throws NullPointerException when the nested source was written as null.
                return VideoAdsRequest(
                    source!!,
                    flag1,
                    flag2,
                    flag3,
                    intValue,
                    longValue,
                    flag4,
                    floatValue,
                    string,
                    bundle
                )
            }
            20 -> {
                // A count prefix gives the number of ads; ArrayList(count) throws
                // IllegalArgumentException if it is negative.
                val count = parcel.readInt()
                val arrayList = ArrayList<ResolvedAd>(count)
                var i = 0
                // The loop moves forward only by the index that readParcelableInto returns, and it
                // ends when that index equals count.
                while (i != count) {
                    i = ParcelHelper.readParcelableInto(
                        ResolvedVast::class.java,
                        parcel,
                        arrayList,
                        i,
                        1
                    )
                }

                // After the ads come a string list and then one string; the list must not be null
                // or !! throws.
                return ResolvedVast(
                    arrayList,
                    parcel.createStringArrayList()!!,
                    parcel.readString()
                )
            }
            21 -> {
                return ParcelImpl.CREATOR.createFromParcel(parcel)
            }
            22 -> {
                val end = ParcelReader.validateObjectHeader(parcel)
                var bundle: Bundle? = null

                while (parcel.dataPosition() < end) {
                    val header = parcel.readInt()

                    // Only field 2 is kept; any other field number, including 1, is skipped.
                    when (header.toChar()) {
                        '\u0002' -> bundle = ParcelReader.createBundle(header, parcel)
                        else -> ParcelReader.skipUnknownField(header, parcel)
                    }
                }

                ParcelReader.ensureAtEnd(end, parcel)
                // bundle is still null here if field 2 never appeared, and RemoteMessage receives
                // it as is.
                return RemoteMessage(bundle)
            }
            23 -> {
                // Four strings are read in order. valueOf throws IllegalArgumentException when a
                // name matches no enum constant, and every !! throws on a null string.
                return GfpError(
                    AdErrorType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    LoadResultType.valueOf(parcel.readString()!!)
                )
            }
            24 -> {
                // Flat order: string, two longs, string, then a count followed by that many
                // AdSource entries.
                val string: String? = parcel.readString()
                val readLong: Long = parcel.readLong()
                val readLong2: Long = parcel.readLong()
                val string2: String? = parcel.readString()
                val readInt: Int = parcel.readInt()
                val arrayList: ArrayList<AdSource> = ArrayList<AdSource>(readInt)
                // Each AdSource is read inline with no presence flag, so the count must equal the
                // number of entries written, or every later read is shifted.
                for (i in 0 until readInt) {
                    arrayList.add(AdSource.CREATOR.createFromParcel(parcel) as AdSource)
                }

                // The first and fourth strings must be non-null, or !! throws
                // NullPointerException.
                return AdBreak(string!!, readLong, readLong2, string2!!, arrayList)
            }
            25 -> {
                // Kind 25's layout is a string followed by an int; the same order is read inline
                // inside kind 24 through AdSource.CREATOR.
                return AdSource(parcel.readString()!!, parcel.readInt())
            }
            26 -> {
                // Kind 26 reads the int before the string.
                return Error(parcel.readInt(), parcel.readString()!!)
            }
            27 -> {
                return Head(parcel.readString()!!, parcel.readString()!!)
            }
            28 -> {
                // Kotlin evaluates arguments left to right, so the reads below happen in parameter
                // order; each nullable object is preceded by an int flag, with 0 meaning null and
                // no object bytes.
                return Ad(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else AdInfo.CREATOR.createFromParcel(parcel) as AdInfo,
                    if (parcel.readInt() == 0) null else EventTracking.CREATOR.createFromParcel(
                        parcel
                    ) as EventTracking,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }
            else -> {
                // Kinds outside 0 to 28 read a double followed by a long.
                return ViewableImpConfig(
                    parcel.readDouble(),
                    parcel.readLong()
                )
            }
        }
    }

    /**
     * Each branch allocates an array whose runtime element type is the one createFromParcel builds
     * for the same kind, which keeps typed array reads consistent.
     */
    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> {
                // The cast to Array<Any?> is unchecked. The runtime array stays
                // ConnectionResult[], so storing any other type in it throws ArrayStoreException.
                arrayOfNulls<ConnectionResult>(size) as Array<Any?>
            }
            1 -> {
                arrayOfNulls<Feature>(size) as Array<Any?>
            }
            2 -> {
                arrayOfNulls<zzo>(size) as Array<Any?>
            }
            3 -> {
                arrayOfNulls<zzq>(size) as Array<Any?>
            }
            4 -> {
                arrayOfNulls<zzs>(size) as Array<Any?>
            }
            5 -> {
                arrayOfNulls<Scope>(size) as Array<Any?>
            }
            6 -> {
                arrayOfNulls<Status>(size) as Array<Any?>
            }
            7 -> {
                arrayOfNulls<ResultReceiver>(size) as Array<Any?>
            }
            8 -> {
                arrayOfNulls<ClientIdentity>(size) as Array<Any?>
            }
            9 -> {
                arrayOfNulls<TelemetryData>(size) as Array<Any?>
            }
            10 -> {
                arrayOfNulls<MethodInvocation>(size) as Array<Any?>
            }
            11 -> {
                arrayOfNulls<zat>(size) as Array<Any?>
            }
            12 -> {
                arrayOfNulls<zav>(size) as Array<Any?>
            }
            13 -> {
                arrayOfNulls<RootTelemetryConfiguration>(size) as Array<Any?>
            }
            14 -> {
                arrayOfNulls<zzk>(size) as Array<Any?>
            }
            15 -> {
                arrayOfNulls<ConnectionTelemetryConfiguration>(size) as Array<Any?>
            }
            16 -> {
                arrayOfNulls<GetServiceRequest>(size) as Array<Any?>
            }
            17 -> {
                arrayOfNulls<ActivityResult>(size) as Array<Any?>
            }
            18 -> {
                arrayOfNulls<IntentSenderRequest>(size) as Array<Any?>
            }
            19 -> {
                arrayOfNulls<VideoAdsRequest>(size) as Array<Any?>
            }
            20 -> {
                arrayOfNulls<ResolvedVast>(size) as Array<Any?>
            }
            21 -> {
                arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            }
            22 -> {
                arrayOfNulls<RemoteMessage>(size) as Array<Any?>
            }
            23 -> {
                arrayOfNulls<GfpError>(size) as Array<Any?>
            }
            24 -> {
                arrayOfNulls<AdBreak>(size) as Array<Any?>
            }
            25 -> {
                arrayOfNulls<AdSource>(size) as Array<Any?>
            }
            26 -> {
                arrayOfNulls<Error>(size) as Array<Any?>
            }
            27 -> {
                arrayOfNulls<Head>(size) as Array<Any?>
            }
            28 -> {
                arrayOfNulls<Ad>(size) as Array<Any?>
            }
            else -> {
                // The fallback array is ViewableImpConfig[], matching the fallback in
                // createFromParcel.
                arrayOfNulls<ViewableImpConfig>(size) as Array<Any?>
            }
        }
    }

    companion object {
        @JvmStatic
        fun writeGetServiceRequest(getServiceRequest: GetServiceRequest, parcel: Parcel, flags: Int) {
            // The library's own writer lays out the fields that kind 16 reads back.
            getServiceRequest.writeToParcel(parcel, flags)
        }
    }
}
