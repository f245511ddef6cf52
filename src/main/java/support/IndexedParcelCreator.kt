/*
 * Rebuilds a PricingImpl for index 28, and an AdSystemImpl for any other index, from a parcel. It
 * also makes arrays of the matching type.
 */
package support

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.internal.video.AdSystemImpl
import com.naver.ads.internal.video.PricingImpl

/** The creator of PricingImpl (28) and AdSystemImpl (29); reads in the order their writeToParcel writes. */
class IndexedParcelCreator(val index: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (index) {
        // The first two strings must be non-null or the read throws; the third may be null.
        28 -> PricingImpl(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        else -> AdSystemImpl(parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<Any?> = when (index) {
        28 -> arrayOfNulls<PricingImpl>(size)
        else -> arrayOfNulls<AdSystemImpl>(size)
    } as Array<Any?>
}
