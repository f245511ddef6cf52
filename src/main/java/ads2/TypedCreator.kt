/*
 * Rebuilds ad-response model objects and several location-service request objects from an Android
 * Parcel, choosing the target type by the integer kind fixed at construction. Kinds 0 to 25 read
 * fields strictly in sequence, so each branch depends on the writer having stored the same fields
 * in the same order. In those kinds, nullable members carry a leading int flag, and lists and maps
 * carry a leading count. Kinds 26 to 28, and every kind outside 0 to 28, instead walk a block of
 * tagged fields through ParcelFields and skip ids they do not recognize. newArray switches on the
 * same kind, so one instance acts as both halves of a Parcelable.Creator for one type.
 */
package ads2

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable
import com.google.android.gms.common.Feature
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.location.LocationRequest
import com.naver.gfpsdk.internal.AdChoice
import com.naver.gfpsdk.internal.AdInfo
import com.naver.gfpsdk.internal.AdSize2
import com.naver.gfpsdk.internal.AdStyle
import com.naver.gfpsdk.internal.AutoPlayConfig
import com.naver.gfpsdk.internal.Config2
import com.naver.gfpsdk.internal.EventTracking
import com.naver.gfpsdk.internal.Head
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.RewardedInfo
import com.naver.gfpsdk.internal.Style
import com.naver.gfpsdk.internal.StyleRecord
import com.naver.gfpsdk.internal.Tracker
import com.naver.gfpsdk.internal.ViewableImpConfig
import com.naver.gfpsdk.internal.provider.AdMuteFeedback
import com.naver.gfpsdk.internal.Cta
import com.naver.gfpsdk.internal.Desc as Description
import com.naver.gfpsdk.internal.ExtraText
import com.naver.gfpsdk.internal.Icon
import com.naver.gfpsdk.internal.IconExt
import com.naver.gfpsdk.internal.Media
import com.naver.gfpsdk.internal.MediaExt
import com.naver.gfpsdk.internal.MediaExtAsset
import com.naver.gfpsdk.internal.Notice as Notice2
import com.naver.gfpsdk.internal.Sponsor
import com.naver.gfpsdk.internal.Title
import checks.AdEnumUtils
import parcelutil.ParcelFields
import java.util.LinkedHashMap

// One creator class serving many parcelable types, selected by kind.
class TypedCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch consumes exactly the bytes written for its type and leaves the parcel positioned
     * just after them, so outer branches such as kinds 1 and 22 can call nested creators inline
     * and keep reading. Kotlin evaluates constructor arguments left to right, so argument order
     * here is also read order, and reordering arguments changes which field receives which value.
     * readString()!! throws NullPointerException when the stored string is null, so those fields
     * must be written non-null.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Two non-null strings, the same pair that kind 1 reads inline for its adChoice.
        0 -> AdChoice(parcel.readString()!!, parcel.readString()!!)
        // A flag int of 0 means null and any other value means present. For example, the ints 1,
        // 320, 50 give responseSize AdSize2(320, 50), while a lone 0 gives null and the next int
        // becomes the requestSizes count. Lists read their count first, so a count of 0 gives an
        // empty list, and a negative count makes the ArrayList or LinkedHashMap constructor throw
        // IllegalArgumentException. In sdkRequestInfo, values may be null but keys may not, and a
        // repeated key replaces the earlier value while keeping its first position.
        1 -> AdInfo(
            adm = parcel.readString()!!,
            responseSize = if (parcel.readInt() == 0) null else AdSize2(parcel.readInt(), parcel.readInt()),
            requestSizes = parcel.readInt().let { count ->
                ArrayList<AdSize2>(count).apply { repeat(count) { add(AdSize2(parcel.readInt(), parcel.readInt())) } }
            },
            sdkRequestInfo = parcel.readInt().let { count ->
                LinkedHashMap<String, String?>(count).apply { repeat(count) { put(parcel.readString()!!, parcel.readString()) } }
            },
            timeout = parcel.readLong(),
            template = parcel.readString()!!,
            bidPrice = parcel.readString()!!,
            nativeData = if (parcel.readInt() == 0) null else NativeData.CREATOR.createFromParcel(parcel) as NativeData,
            adStyle = if (parcel.readInt() == 0) null else AdStyle(parcel.readString()!!, parcel.readString()!!),
            adChoice = if (parcel.readInt() == 0) null else AdChoice(parcel.readString()!!, parcel.readString()!!),
            expireTime = parcel.readLong(),
            baseUrl = parcel.readString(),
            videoLoadTimeout = parcel.readLong(),
            rewardedInfo = if (parcel.readInt() == 0) null else RewardedInfo(parcel.readLong(), parcel.readInt())
        )
        // Width and height order matches the inline AdSize2 reads in kind 1.
        2 -> AdSize2(parcel.readInt(), parcel.readInt())
        3 -> AdStyle(parcel.readString()!!, parcel.readString()!!)
        4 -> Head(parcel.readString()!!, parcel.readString()!!)
        // The scale mode is stored as a string and handed to AdEnumUtils.parseScaleMode without a
        // null check, so a null string reaches the parser as is.
        5 -> AutoPlayConfig(parcel.readInt(), AdEnumUtils.parseScaleMode(parcel.readString()))
        // A long followed by an int, matching the inline rewardedInfo read in kind 1.
        6 -> RewardedInfo(parcel.readLong(), parcel.readInt())
        // Layout is a long, a flagged ViewableImpConfig (a double then a long), an int, then a
        // flagged AutoPlayConfig laid out as in kind 5; both flags use 0 for absent.
        7 -> Config2(
            parcel.readLong(),
            if (parcel.readInt() == 0) null else ViewableImpConfig(parcel.readDouble(), parcel.readLong()),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else AutoPlayConfig(parcel.readInt(), AdEnumUtils.parseScaleMode(parcel.readString()))
        )
        // Two flagged StyleRecord values, then a flagged nested Style. The third test is written
        // as != 0 but means the same thing, with 0 for null. The nested Style recurses through
        // Style.CREATOR, so a chain of styles ends at the first 0 flag.
        8 -> Style(
            if (parcel.readInt() == 0) null else StyleRecord.CREATOR.createFromParcel(parcel) as StyleRecord,
            if (parcel.readInt() == 0) null else StyleRecord.CREATOR.createFromParcel(parcel) as StyleRecord,
            if (parcel.readInt() != 0) Style.CREATOR.createFromParcel(parcel) as Style else null
        )
        // Fifteen values in fixed order: two strings, a float, five ints, a string, a float, then
        // five more ints.
        9 -> StyleRecord(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )
        // Ten tracker lists, each with its own count prefix and each tracker read through
        // Tracker.CREATOR. A list's position in this call decides which EventTracking field it
        // fills, so the writer must emit the lists in the same order.
        10 -> EventTracking(
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply { repeat(count) { add(Tracker.CREATOR.createFromParcel(parcel) as Tracker) } }
            },
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply { repeat(count) { add(Tracker.CREATOR.createFromParcel(parcel) as Tracker) } }
            },
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply { repeat(count) { add(Tracker.CREATOR.createFromParcel(parcel) as Tracker) } }
            },
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply { repeat(count) { add(Tracker.CREATOR.createFromParcel(parcel) as Tracker) } }
            },
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply { repeat(count) { add(Tracker.CREATOR.createFromParcel(parcel) as Tracker) } }
            },
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply { repeat(count) { add(Tracker.CREATOR.createFromParcel(parcel) as Tracker) } }
            },
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply { repeat(count) { add(Tracker.CREATOR.createFromParcel(parcel) as Tracker) } }
            },
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply { repeat(count) { add(Tracker.CREATOR.createFromParcel(parcel) as Tracker) } }
            },
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply { repeat(count) { add(Tracker.CREATOR.createFromParcel(parcel) as Tracker) } }
            },
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply { repeat(count) { add(Tracker.CREATOR.createFromParcel(parcel) as Tracker) } }
            }
        )
        // Kinds 11, 12, 13, 19, 20 and 21 share one layout. It is an int read as a boolean
        // (nonzero is true), then a flagged NativeData.Link, then a trailing non-null string. The
        // link holds two strings and a count-prefixed list of trackers read inline.
        11 -> Cta(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else NativeData.Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Tracker>(count).apply {
                        repeat(count) {
                            // Inline tracker layout is a string, an int as boolean, another int as
                            // boolean, and a string, identical to kind 23, so both paths read a
                            // tracker the same way.
                            add(Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!))
                        }
                    }
                }
            ),
            parcel.readString()!!
        )
        // Same layout as kind 11; only the resulting type differs.
        12 -> Description(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else NativeData.Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Tracker>(count).apply {
                        repeat(count) {
                            add(Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!))
                        }
                    }
                }
            ),
            parcel.readString()!!
        )
        // Same layout as kind 11; NativeData reads these values through ExtraText.CREATOR for its
        // map entries.
        13 -> ExtraText(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else NativeData.Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Tracker>(count).apply {
                        repeat(count) {
                            add(Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!))
                        }
                    }
                }
            ),
            parcel.readString()!!
        )
        // Starts like kind 11, then adds two ints and a flagged IconExt whose single string
        // matches the kind 15 layout.
        14 -> Icon(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else NativeData.Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Tracker>(count).apply {
                        repeat(count) {
                            add(Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!))
                        }
                    }
                }
            ),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else IconExt(parcel.readString()!!)
        )
        // One non-null string, the same value kind 14 reads inline after its IconExt flag.
        15 -> IconExt(parcel.readString()!!)
        // After the shared boolean and flagged link come an int, three non-null strings, two more
        // ints, and a MediaExt present only when its flag is nonzero.
        16 -> Media(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else NativeData.Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Tracker>(count).apply {
                        repeat(count) {
                            add(Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!))
                        }
                    }
                }
            ),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            if (parcel.readInt() != 0) MediaExt.CREATOR.createFromParcel(parcel) as MediaExt else null
        )
        // A string, an int, a map from AssetType to asset lists, then a flagged link read with the
        // same inline layout as kind 11.
        17 -> MediaExt(
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt().let { count ->
                LinkedHashMap<AssetType, List<MediaExtAsset>>(count).apply {
                    repeat(count) {
                        // Keys are stored by name and resolved with AssetType.valueOf, so the
                        // stored text must match a name that valueOf accepts.
                        val type = AssetType.valueOf(parcel.readString()!!)
                        // Each entry carries its own asset count right after its key, so entries
                        // can hold lists of different lengths, including empty ones.
                        val assetCount = parcel.readInt()
                        val assets = ArrayList<MediaExtAsset>(assetCount)
                        repeat(assetCount) { assets.add(MediaExtAsset.CREATOR.createFromParcel(parcel) as MediaExtAsset) }
                        // A repeated key replaces the earlier list while keeping the position
                        // where it first appeared.
                        put(type, assets)
                    }
                }
            },
            if (parcel.readInt() == 0) null else NativeData.Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Tracker>(count).apply {
                        repeat(count) {
                            add(Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!))
                        }
                    }
                }
            )
        )
        // Four non-null strings followed by a count-prefixed tracker list in the inline tracker
        // layout.
        18 -> MediaExtAsset(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { count ->
                ArrayList<Tracker>(count).apply {
                    repeat(count) {
                        add(
                            Tracker(
                                parcel.readString()!!,
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readString()!!
                            )
                        )
                    }
                }
            }
        )
        // Same layout as kind 11.
        19 -> Notice2(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else NativeData.Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Tracker>(count).apply {
                        repeat(count) {
                            add(Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!))
                        }
                    }
                }
            ),
            parcel.readString()!!
        )
        // Same layout as kind 11.
        20 -> Sponsor(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else NativeData.Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Tracker>(count).apply {
                        repeat(count) {
                            add(Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!))
                        }
                    }
                }
            ),
            parcel.readString()!!
        )
        // Same layout as kind 11.
        21 -> Title(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else NativeData.Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Tracker>(count).apply {
                        repeat(count) {
                            add(Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!))
                        }
                    }
                }
            ),
            parcel.readString()!!
        )
        // The link comes first, then seven flagged parts in fixed order: title, media,
        // description, icon, sponsor, cta, notice. Each part is read through its own type's
        // CREATOR. Next come a count-prefixed map of extra texts and a flagged Extra. Extra needs
        // two nonzero flags to carry a Style: one for the Extra itself and one for the Style
        // inside it.
        22 -> NativeData(
            if (parcel.readInt() == 0) null else NativeData.Link(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { count ->
                    ArrayList<Tracker>(count).apply {
                        repeat(count) {
                            add(Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!))
                        }
                    }
                }
            ),
            if (parcel.readInt() == 0) null else Title.CREATOR.createFromParcel(parcel) as Title,
            if (parcel.readInt() == 0) null else Media.CREATOR.createFromParcel(parcel) as Media,
            if (parcel.readInt() == 0) null else Description.CREATOR.createFromParcel(parcel) as Description,
            if (parcel.readInt() == 0) null else Icon.CREATOR.createFromParcel(parcel) as Icon,
            if (parcel.readInt() == 0) null else Sponsor.CREATOR.createFromParcel(parcel) as Sponsor,
            if (parcel.readInt() == 0) null else Cta.CREATOR.createFromParcel(parcel) as Cta,
            if (parcel.readInt() == 0) null else Notice2.CREATOR.createFromParcel(parcel) as Notice2,
            parcel.readInt().let { count ->
                LinkedHashMap<String, ExtraText?>(count).apply {
                    // Each entry is a non-null key followed by a flagged ExtraText, so a key can
                    // map to null. A repeated key keeps its first position but takes the last
                    // value.
                    repeat(count) {
                        put(
                            parcel.readString()!!,
                            if (parcel.readInt() == 0) null else ExtraText.CREATOR.createFromParcel(parcel) as ExtraText
                        )
                    }
                }
            },
            if (parcel.readInt() == 0) null else NativeData.Extra(
                if (parcel.readInt() == 0) null else Style(
                    if (parcel.readInt() == 0) null else StyleRecord.CREATOR.createFromParcel(parcel) as StyleRecord,
                    if (parcel.readInt() == 0) null else StyleRecord.CREATOR.createFromParcel(parcel) as StyleRecord,
                    if (parcel.readInt() != 0) Style.CREATOR.createFromParcel(parcel) as Style else null
                )
            )
        )
        // Same four-field layout as the inline trackers in links and asset lists.
        23 -> Tracker(parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!)
        // Two non-null strings, in constructor order.
        24 -> AdMuteFeedback(parcel.readString()!!, parcel.readString()!!)
        25 -> {
            // The text is stored before the int, but the constructor takes the int first. Reading
            // into a local keeps the parcel order; inlining both reads into the call would swap
            // them.
            val text = parcel.readString()!!
            AppInfoTable(parcel.readInt(), text)
        }
        26 -> {
            // The value returned by ParcelFields.readHeader marks where the block ends, and the
            // loop reads fields until dataPosition reaches it. Fields can arrive in any order. Ids
            // 1, 2, 3, 4 and 6 are kept, and any other id goes to ParcelFields.skipField.
            val end = ParcelFields.readHeader(parcel)
            var binder: IBinder? = null
            var binder1: IBinder? = null
            var intent: PendingIntent? = null
            var field6: String? = null
            // Value passed on when the block contains no field 1.
            var field1 = 0
            while (parcel.dataPosition() < end) {
                // Worked example: a header of 0x00080004 masked with 0xFFFF gives 4, so that field
                // is read as the PendingIntent.
                val header = parcel.readInt()
                // The low 16 bits of a field header hold the field id.
                when (header and 0xFFFF) {
                    1 -> field1 = ParcelFields.readInt(header, parcel)
                    // If an id appears twice, the later value overwrites the earlier one, since
                    // each case just assigns.
                    2 -> binder = ParcelFields.readBinder(header, parcel)
                    3 -> binder1 = ParcelFields.readBinder(header, parcel)
                    4 -> intent = ParcelFields.readParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                    6 -> field6 = ParcelFields.readString(header, parcel)
                    else -> ParcelFields.skipField(header, parcel)
                }
            }
            // Runs even when the block held no fields, receiving the same end offset the loop
            // compared against.
            ParcelFields.ensureAtEnd(end, parcel)
            // Fields never seen keep their initial values: null for both binders, the intent and
            // field 6, and 0 for field 1.
            newZzee(field1, binder, binder1, intent, field6)
        }
        // Same tagged format as kind 26, recognizing ids 1, 5, 8, 9, 11, 12, 13 and 14.
        27 -> {
            val end = ParcelFields.readHeader(parcel)
            // Long.MAX_VALUE is what reaches newZzeg when field 14 is absent.
            var field14 = Long.MAX_VALUE
            var request: LocationRequest? = null
            // Stays null, not an empty list, when field 5 is absent.
            var identities: ArrayList<ClientIdentity>? = null
            // Each of the four booleans defaults to false when its field is missing.
            var field8 = false
            var field9 = false
            var field11 = false
            var field12 = false
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> request = ParcelFields.readParcelable(parcel, header, LocationRequest.CREATOR) as LocationRequest?
                    5 -> identities = ParcelFields.readTypedList(parcel, header, ClientIdentity.CREATOR)
                    8 -> field8 = ParcelFields.readBoolean(header, parcel)
                    9 -> field9 = ParcelFields.readBoolean(header, parcel)
                    11 -> field11 = ParcelFields.readBoolean(header, parcel)
                    12 -> field12 = ParcelFields.readBoolean(header, parcel)
                    // Field 13 is read and discarded.
                    13 -> ParcelFields.readString(header, parcel)
                    14 -> field14 = ParcelFields.readLong(header, parcel)
                    else -> ParcelFields.skipField(header, parcel)
                }
            }
            ParcelFields.ensureAtEnd(end, parcel)
            // Seven values reach newZzeg in this order; field 13 is consumed above but never
            // passed on.
            newZzeg(request, identities, field8, field9, field11, field12, field14)
        }
        // Same tagged format again, recognizing ids 1, 2, 3, 4, 5, 6 and 8; field 2 is a nested
        // value read through zzeg.CREATOR.
        28 -> {
            val end = ParcelFields.readHeader(parcel)
            var request: zzeg? = null
            var binder: IBinder? = null
            var binder1: IBinder? = null
            var intent: PendingIntent? = null
            var binder2: IBinder? = null
            var field8: String? = null
            // Unlike kind 26 and the fallback branch, field 1 defaults to 1 here.
            var field1 = 1
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> field1 = ParcelFields.readInt(header, parcel)
                    2 -> request = ParcelFields.readParcelable(parcel, header, zzeg.CREATOR) as zzeg?
                    3 -> binder = ParcelFields.readBinder(header, parcel)
                    4 -> intent = ParcelFields.readParcelable(parcel, header, PendingIntent.CREATOR) as PendingIntent?
                    5 -> binder1 = ParcelFields.readBinder(header, parcel)
                    // Field 6 fills binder2 while field 5 fills binder1, so the variable suffixes
                    // do not follow the field ids.
                    6 -> binder2 = ParcelFields.readBinder(header, parcel)
                    8 -> field8 = ParcelFields.readString(header, parcel)
                    else -> ParcelFields.skipField(header, parcel)
                }
            }
            ParcelFields.ensureAtEnd(end, parcel)
            // A field with id 7 falls to skipField and contributes nothing to the result.
            newZzei(field1, request, binder, binder1, intent, binder2, field8)
        }
        else -> {
            // Every kind outside 0 to 28, negative values included, lands here and reads the
            // tagged layout with ids 1, 3, 4, 6, 7 and 8.
            val end = ParcelFields.readHeader(parcel)
            var field3: String? = null
            var field4: String? = null
            var field6: String? = null
            var features: ArrayList<Feature>? = null
            var nested: zze? = null
            var field1 = 0
            while (parcel.dataPosition() < end) {
                val header = parcel.readInt()
                when (header and 0xFFFF) {
                    1 -> field1 = ParcelFields.readInt(header, parcel)
                    3 -> field3 = ParcelFields.readString(header, parcel)
                    4 -> field4 = ParcelFields.readString(header, parcel)
                    6 -> field6 = ParcelFields.readString(header, parcel)
                    // Field 7 is a nested value read with zzeCreator and is null when absent.
                    7 -> nested = ParcelFields.readParcelable(parcel, header, zzeCreator) as zze?
                    8 -> features = ParcelFields.readTypedList(parcel, header, Feature.CREATOR)
                    else -> ParcelFields.skipField(header, parcel)
                }
            }
            ParcelFields.ensureAtEnd(end, parcel)
            // Missing string fields, the feature list and the nested value pass on as null; a
            // missing field 1 passes on as 0.
            newZze(field1, field3, field4, field6, features, nested)
        }
    }

    /**
     * Uses the same kind numbering as createFromParcel, and any kind outside 0 to 28 yields an
     * array of zze, matching the fallback branch there. Each array has size elements, all null.
     * Its runtime element type is the chosen class, so storing an object of another type in it
     * throws ArrayStoreException.
     */
    override fun newArray(size: Int): Array<Any?> = when (kind) {
        0 -> arrayOfNulls<AdChoice>(size)
        1 -> arrayOfNulls<AdInfo>(size)
        2 -> arrayOfNulls<AdSize2>(size)
        3 -> arrayOfNulls<AdStyle>(size)
        4 -> arrayOfNulls<Head>(size)
        5 -> arrayOfNulls<AutoPlayConfig>(size)
        6 -> arrayOfNulls<RewardedInfo>(size)
        7 -> arrayOfNulls<Config2>(size)
        8 -> arrayOfNulls<Style>(size)
        9 -> arrayOfNulls<StyleRecord>(size)
        10 -> arrayOfNulls<EventTracking>(size)
        11 -> arrayOfNulls<Cta>(size)
        12 -> arrayOfNulls<Description>(size)
        13 -> arrayOfNulls<ExtraText>(size)
        14 -> arrayOfNulls<Icon>(size)
        15 -> arrayOfNulls<IconExt>(size)
        16 -> arrayOfNulls<Media>(size)
        17 -> arrayOfNulls<MediaExt>(size)
        18 -> arrayOfNulls<MediaExtAsset>(size)
        19 -> arrayOfNulls<Notice2>(size)
        20 -> arrayOfNulls<Sponsor>(size)
        21 -> arrayOfNulls<Title>(size)
        22 -> arrayOfNulls<NativeData>(size)
        23 -> arrayOfNulls<Tracker>(size)
        24 -> arrayOfNulls<AdMuteFeedback>(size)
        25 -> arrayOfNulls<AppInfoTable>(size)
        26 -> arrayOfNulls<zzee>(size)
        27 -> arrayOfNulls<zzeg>(size)
        28 -> arrayOfNulls<zzei>(size)
        else -> arrayOfNulls<zze>(size)
    } as Array<Any?>
}
