/*
 * Rebuilds objects from an Android Parcel, choosing the class by the integer type fixed when the
 * creator is constructed. The classes are VAST ad model classes, Android media-support classes and
 * HTTP request value classes. createFromParcel reads each class's fields in a fixed sequence and
 * passes them straight to its constructor, so every branch must match, field for field, the order
 * in which the object was written. Nested values are read in place from the same parcel, either
 * through another class's CREATOR or through readParcelable, so their bytes sit between the
 * surrounding fields. newArray uses the same type codes to allocate typed arrays. Codes 0 through
 * 28 each name one class, and every other value falls through to HttpRequestProperties.
 */
package vast

import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import com.naver.ads.internal.video.VerificationImpl
import com.naver.ads.internal.video.ResolvedAdPodInfoImpl
import com.naver.ads.internal.video.AdvertiserImpl
import com.naver.ads.internal.video.CategoryImpl
import com.naver.ads.internal.video.VastResolvedCompanion
import com.naver.ads.internal.video.ClosedCaptionFile
import com.naver.ads.internal.video.VastResolvedIcon
import com.naver.ads.internal.video.ResolvedLinearImpl
import com.naver.ads.internal.video.ViewableImpressionImpl
import com.naver.ads.internal.video.XmlNode
import com.naver.ads.internal.video.ResolvedNonLinearImpl
import com.naver.ads.internal.video.ResolvedAdImpl
import com.naver.ads.internal.video.InteractiveCreativeFileImpl
import com.naver.ads.internal.video.StaticResourceImpl
import com.naver.ads.internal.video.JavaScriptResourceImpl
import com.naver.ads.internal.video.TrackingImpl
import com.naver.ads.internal.video.LinearAdSelection
import com.naver.ads.internal.video.MediaFileImpl
import com.naver.ads.internal.video.UniversalAdIdImpl
import com.naver.ads.internal.video.MezzanineImpl
import com.naver.ads.internal.video.ExtraData
import com.naver.ads.internal.video.NonLinearAd
import com.naver.ads.network.DefaultResponse
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.ResolvedAdPodInfo
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.network.raw.HttpHeader
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import checks.AdEnumUtils
import http.HttpMethods

/**
 * One instance serves one target class, chosen by type. Apart from type it holds no state, so
 * createFromParcel and newArray on the same instance always agree on the class.
 */
class TypedParcelCreator<T>(
    val type: Int,
) : Parcelable.Creator<T> {

    /**
     * Kotlin evaluates constructor arguments left to right, so the argument order inside each
     * branch is the read order. Moving an argument or adding a read shifts every later field onto
     * the wrong bytes. The final cast to T is unchecked, so a T that does not match the type code
     * fails where the caller uses the result, not here.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        // Nullable ints are stored as a presence int and then the value: 0 yields null and no
        // value is read, while any other number means the next int is the value. For example, the
        // ints 1, 30 give 30, and a lone 0 gives null, leaving the next int for the following
        // field. Nullable booleans work the same way, with the second int turned into true when it
        // is nonzero.
        return when (type) {
            0 -> {
                // The nested JavaScriptResourceImpl follows a presence int and is read inline by its own creator, so
                // its fields sit between the first and second strings. Strings read with !! must
                // have been written non-null, and a null there throws NullPointerException.
                VerificationImpl(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else JavaScriptResourceImpl.CREATOR.createFromParcel(parcel) as JavaScriptResourceImpl,
                    parcel.readString(),
                    parcel.readString(),
                )
            }
            // The first string is required and throws NullPointerException if it was written as
            // null. The second may be null.
            1 -> {
                AdvertiserImpl(
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }
            // The parcel order is int, int, long, but the constructor takes the first int, the
            // long, then the second int. The locals keep the read order apart from the parameter
            // order.
            2 -> {
                // For example, written values 2, 5, 9000L produce ResolvedAdPodInfoImpl(2, 9000L,
                // 5).
                val firstInt = parcel.readInt()
                val secondInt = parcel.readInt()
                val longValue = parcel.readLong()
                ResolvedAdPodInfoImpl(
                    firstInt,
                    longValue,
                    secondInt,
                )
            }
            // Same layout as AdvertiserImpl: one required string followed by one nullable string.
            3 -> {
                CategoryImpl(
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }
            // Two required strings come before one that may be null.
            4 -> {
                ClosedCaptionFile(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }
            // This is the longest record, and it holds four lists of parcelables, each prefixed by
            // its own count. Every field after a list depends on that list having consumed exactly
            // its own items.
            5 -> {
                // createStringArrayList returns null when the stored length is -1, and the !! then
                // throws. Every string list here must therefore have been written non-null, even
                // if empty.
                VastResolvedCompanion(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    run {
                        // The count is read first and the list is presized to it. The loop trusts
                        // readParcelableInto's returned index and stops only when that index
                        // equals count. A count of 0 reads nothing more, and a negative count
                        // makes the ArrayList constructor throw IllegalArgumentException.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(VastResolvedCompanion::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    run {
                        // The second list starts immediately after the first list's last item.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(VastResolvedCompanion::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    run {
                        // The third list is followed by a nullable string and two required string
                        // lists.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(VastResolvedCompanion::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    if (parcel.readInt() == 0) null else com.google.android.exoplayer2.b_2.J(parcel.readString()!!),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    com.google.android.exoplayer2.b_2.I(parcel.readString()!!),
                    run {
                        // The fourth list comes after the nullable-int block and the converted
                        // required string. It is followed by two string lists and a nullable
                        // boolean.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(VastResolvedCompanion::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                )
            }
            // Two required strings surround the three string lists and the two nullable ints. The
            // two longs are read as eight bytes each, so a writer that stored ints there would
            // misalign every later field.
            6 -> {
                // The last three fields are a parcelable list and then two required string lists,
                // in that order.
                VastResolvedIcon(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString(),
                    run {
                        // The only parcelable list in this record sits after the nullable string
                        // that follows the two longs.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(VastResolvedIcon::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                )
            }
            // The four-int nullable layout seen in the non-linear record does not appear here.
            // Between the lists come two longs and two single objects read with readParcelable.
            7 -> {
                // readParcelable restores the class name written with each object and returns null
                // when null was written. Those two arguments are passed through as nullable.
                ResolvedLinearImpl(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    run {
                        // This is the first of three lists that follow the required second string.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedLinearImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    run {
                        // The second list is read directly after the first, with no separator.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedLinearImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    run {
                        // The third list precedes the nullable string and two required string
                        // lists.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedLinearImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    run {
                        // This list sits between the two longs and the two readParcelable fields.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedLinearImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader),
                    parcel.readParcelable(ResolvedLinearImpl::class.java.classLoader),
                    run {
                        // This is the first of the two lists that close the record.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedLinearImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    run {
                        // This is the last read of the record, so any extra bytes a writer adds
                        // after it are left for whatever reads this parcel next.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedLinearImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                )
            }
            // Each node stores a required string, a nullable string, its attributes and then its
            // children.
            8 -> {
                // Because children are read after the attribute map, a node's attributes precede
                // all of its descendants' fields in the parcel.
                XmlNode(
                    parcel.readString()!!,
                    parcel.readString(),
                    run {
                        // The map holds count key/value pairs, key first. LinkedHashMap keeps
                        // parcel order, and a repeated key keeps its first position but takes the
                        // later value: pairs (a,1),(a,2) with count 2 give {a=2}.
                        val count = parcel.readInt()
                        val attributes = LinkedHashMap<String?, String?>(count)
                        var i = 0
                        while (i != count) {
                            attributes.put(parcel.readString(), parcel.readString())
                            i++
                        }
                        // The cast does not check entries, so null keys or values read from the
                        // parcel stay in the map.
                        attributes as Map<String, String>
                    },
                    run {
                        val count = parcel.readInt()
                        // Each child is a whole XmlNode record read in place, so its fields directly
                        // follow the previous child's in the parcel.
                        val children = ArrayList<XmlNode>(count)
                        var i = 0
                        while (i != count) {
                            children.add(XmlNode.CREATOR.createFromParcel(parcel))
                            i++
                        }
                        children
                    },
                )
            }
            // Three string lists, each of which must have been written non-null.
            9 -> {
                ViewableImpressionImpl(
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                )
            }
            // This record is laid out like ResolvedLinearImpl up to the string lists. After them
            // come four nullable ints, two nullable booleans, a long and a final list.
            10 -> {
                // The nullable booleans take one int when absent and two when present. For
                // example, the ints 1, 0 give false, and a lone 0 gives null, so the next field
                // starts one int earlier.
                ResolvedNonLinearImpl(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString()!!,
                    run {
                        // This is the first of three lists after the required second string.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedNonLinearImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    run {
                        // The second list is read directly after the first.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedNonLinearImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    run {
                        // The third list precedes a nullable string and two required string lists.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedNonLinearImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readLong(),
                    run {
                        // This list follows the long and comes before the two closing string
                        // lists.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedNonLinearImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                )
            }
            // Four objects are read with readParcelable and may be null. The pod info at the end
            // is required and throws if it was written as null. The two plain booleans take one
            // int each, with nonzero meaning true.
            11 -> {
                ResolvedAdImpl(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    com.google.android.exoplayer2.b_2.K(parcel.readString()!!),
                    parcel.readString(),
                    run {
                        // This list comes after the converted required string and the nullable
                        // string.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedAdImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable(ResolvedAdImpl::class.java.classLoader),
                    parcel.readParcelable(ResolvedAdImpl::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(ResolvedAdImpl::class.java.classLoader),
                    parcel.readParcelable(ResolvedAdImpl::class.java.classLoader),
                    parcel.readString(),
                    parcel.createStringArrayList()!!,
                    parcel.createStringArrayList()!!,
                    run {
                        // This list alone is typed with ResolvedCreative elements. Its items are
                        // read the same way as the other lists.
                        val count = parcel.readInt()
                        val list = ArrayList<ResolvedCreative>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedAdImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    run {
                        // This is the first of the two lists that follow the creatives.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedAdImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    run {
                        // The second list follows immediately, and after it come a string list,
                        // two booleans, a nullable boolean and the pod info.
                        val count = parcel.readInt()
                        val list = ArrayList<Nothing>(count)
                        var i = 0
                        while (i != count) {
                            i = ParcelHelper.readParcelableInto(ResolvedAdImpl::class.java, parcel, list, i, 1)
                        }
                        list
                    },
                    parcel.createStringArrayList()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readParcelable<ResolvedAdPodInfo>(ResolvedAdImpl::class.java.classLoader)!!,
                )
            }
            // Two required strings come first, then a nullable boolean in the two-int form, then a
            // nullable string.
            12 -> {
                InteractiveCreativeFileImpl(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                )
            }
            // The read order is string, flag, string, while the constructor wants string, string,
            // flag. The locals keep the parcel order.
            13 -> {
                // The !! is applied only when the constructor is called, so a null first string
                // throws after all three fields have been read.
                val firstString = parcel.readString()
                // The flag is a single int, with any nonzero value meaning true.
                val flag = parcel.readInt() != 0
                val secondString = parcel.readString()
                JavaScriptResourceImpl(
                    firstString!!,
                    secondString,
                    flag,
                )
            }
            // One required string and one nullable string.
            14 -> {
                StaticResourceImpl(
                    parcel.readString()!!,
                    parcel.readString(),
                )
            }
            // Three required parcelables surround one boolean int. Each is resolved through
            // LinearAdSelection's class loader, and a null at any of them throws.
            15 -> {
                LinearAdSelection(
                    parcel.readParcelable<ResolvedAd>(LinearAdSelection::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readParcelable<ResolvedLinear>(LinearAdSelection::class.java.classLoader)!!,
                    parcel.readParcelable<MediaFile>(LinearAdSelection::class.java.classLoader)!!,
                )
            }
            // The first string is required and is turned into an event value by parseVastEvent
            // before construction. The third string is also required.
            16 -> {
                TrackingImpl(
                    AdEnumUtils.parseVastEvent(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString()!!,
                )
            }
            // The first field is guarded by a presence int, but an absent value becomes 0 rather
            // than null, and no string is read. For example, an int 0 passes 0, and the next read
            // is the required second string.
            17 -> {
                MediaFileImpl(
                    if (parcel.readInt() == 0) 0 else AdEnumUtils.parseDelivery(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    AdEnumUtils.parseMediaType(parcel.readString()!!),
                    parcel.readString()!!,
                )
            }
            // Three required strings, and any null among them throws NullPointerException.
            18 -> {
                UniversalAdIdImpl(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }
            // Unlike MediaFileImpl, the delivery string here has no presence int and must always
            // be written. The media type string and the last string are also required.
            19 -> {
                MezzanineImpl(
                    AdEnumUtils.parseDelivery(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    AdEnumUtils.parseMediaType(parcel.readString()!!),
                    parcel.readString()!!,
                )
            }
            // A required ad and a required non-linear are read around one boolean int.
            20 -> {
                NonLinearAd(
                    parcel.readParcelable<ResolvedAd>(NonLinearAd::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                    parcel.readParcelable<ResolvedNonLinear>(NonLinearAd::class.java.classLoader)!!,
                )
            }
            // A required creative is followed by one boolean int.
            21 -> {
                ExtraData(
                    parcel.readParcelable<ResolvedCreative>(ExtraData::class.java.classLoader)!!,
                    parcel.readInt() != 0,
                )
            }
            // A single required string.
            22 -> {
                DefaultResponse(parcel.readString()!!)
            }
            // Reading is left entirely to the support library's creator, so the layout is whatever
            // MediaItem writes.
            23 -> {
                MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel)
            }
            // The platform MediaDescription creator consumes the bytes, and the result is then
            // converted.
            24 -> {
                val description = MediaDescription.CREATOR.createFromParcel(parcel)
                // androidx.media converts it (URI and extras unpacked) as its own creator does.
                MediaDescriptionCompat.fromMediaDescription(description)
            }
            // Reading is delegated to the support library's own creator.
            25 -> {
                MediaMetadataCompat.CREATOR.createFromParcel(parcel)
            }
            26 -> {
                // RatingCompat's creator reads an int and then a float.
                RatingCompat.CREATOR.createFromParcel(parcel)
            }
            // Two required strings.
            27 -> {
                HttpHeader(
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }
            // The map holds count entries, each a key string followed by a whole HttpHeader record
            // read in place.
            28 -> {
                HttpHeaders(
                    run {
                        // A repeated key keeps its first position and takes the later header. The
                        // map cast does not check for null keys.
                        val count = parcel.readInt()
                        val headers = LinkedHashMap<String?, HttpHeader>(count)
                        var i = 0
                        while (i != count) {
                            // HttpHeader.CREATOR reads two strings here with no presence int, so
                            // every entry must have been written with a header.
                            headers.put(parcel.readString(), HttpHeader.CREATOR.createFromParcel(parcel))
                            i++
                        }
                        headers as Map<String, HttpHeader>
                    }
                )
            }
            else -> {
                // Every type code outside 0..28, including negatives, lands here. The Uri is
                // required. The method name is mapped by HttpMethods.fromName. The headers are
                // read in place with no presence int. createByteArray returns null for a stored
                // length of -1, so the body may be null. Two ints and two boolean ints follow.
                HttpRequestProperties(
                    parcel.readParcelable<Uri>(HttpRequestProperties::class.java.classLoader)!!,
                    HttpMethods.fromName(parcel.readString()!!),
                    HttpHeaders.CREATOR.createFromParcel(parcel),
                    parcel.createByteArray(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )
            }
        } as T
    }

    /**
     * This method must use the same type codes as createFromParcel so that arrays built for a
     * class hold that class. The cast to Array<T?> is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        // For example, type 5 with size 3 gives an array of three null VastResolvedCompanion
        // slots, and type 99 gives an HttpRequestProperties array.
        return when (type) {
            0 -> arrayOfNulls<VerificationImpl>(size)
            1 -> arrayOfNulls<AdvertiserImpl>(size)
            2 -> arrayOfNulls<ResolvedAdPodInfoImpl>(size)
            3 -> arrayOfNulls<CategoryImpl>(size)
            4 -> arrayOfNulls<ClosedCaptionFile>(size)
            5 -> arrayOfNulls<VastResolvedCompanion>(size)
            6 -> arrayOfNulls<VastResolvedIcon>(size)
            7 -> arrayOfNulls<ResolvedLinearImpl>(size)
            8 -> arrayOfNulls<XmlNode>(size)
            9 -> arrayOfNulls<ViewableImpressionImpl>(size)
            10 -> arrayOfNulls<ResolvedNonLinearImpl>(size)
            11 -> arrayOfNulls<ResolvedAdImpl>(size)
            12 -> arrayOfNulls<InteractiveCreativeFileImpl>(size)
            13 -> arrayOfNulls<JavaScriptResourceImpl>(size)
            14 -> arrayOfNulls<StaticResourceImpl>(size)
            15 -> arrayOfNulls<LinearAdSelection>(size)
            16 -> arrayOfNulls<TrackingImpl>(size)
            17 -> arrayOfNulls<MediaFileImpl>(size)
            18 -> arrayOfNulls<UniversalAdIdImpl>(size)
            19 -> arrayOfNulls<MezzanineImpl>(size)
            20 -> arrayOfNulls<NonLinearAd>(size)
            21 -> arrayOfNulls<ExtraData>(size)
            22 -> arrayOfNulls<DefaultResponse>(size)
            23 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            24 -> arrayOfNulls<MediaDescriptionCompat>(size)
            25 -> arrayOfNulls<MediaMetadataCompat>(size)
            26 -> arrayOfNulls<RatingCompat>(size)
            27 -> arrayOfNulls<HttpHeader>(size)
            28 -> arrayOfNulls<HttpHeaders>(size)
            else -> arrayOfNulls<HttpRequestProperties>(size)
        } as Array<T?>
    }
}
