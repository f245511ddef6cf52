package com.pridalio.android.paycologin.model.auth;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.IndexedParcelableCreator;

/** The rtn_data part of a logout answer: the login status after the logout. */
public class UserLogoutReturnData implements Parcelable {

    public String loginStatus = "";

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loginStatus);
    }

    public static final Parcelable.Creator<UserLogoutReturnData> CREATOR = new IndexedParcelableCreator(13);
}
