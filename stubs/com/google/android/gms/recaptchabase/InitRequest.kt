// Stand-in for the reCAPTCHA base SDK's init request (not served by any registry): a parcel of
// the site key.
package com.google.android.gms.recaptchabase

import android.os.Parcel
import android.os.Parcelable

class InitRequest(@JvmField val siteKey: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(siteKey)
    }
}
