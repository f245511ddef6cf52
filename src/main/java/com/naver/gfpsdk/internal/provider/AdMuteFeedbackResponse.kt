package com.naver.gfpsdk.internal.provider

import android.os.Parcel
import android.os.Parcelable
import vast.ParcelHelper

/**
 * Represents the response containing a list of AdMuteFeedback items.
 *
 * @property feedbacks The list of AdMuteFeedback objects.
 */
data class AdMuteFeedbackResponse(val feedbacks: List<AdMuteFeedback>) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The same flags go to every item, so each one writes code then desc in list order after the
     * size.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the list size, then each feedback in order
        ParcelHelper.writeListSize(dest, feedbacks).forEach {
            (it as AdMuteFeedback).writeToParcel(dest, flags)
        }
    }
}
