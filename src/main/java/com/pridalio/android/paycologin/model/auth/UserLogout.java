package com.pridalio.android.paycologin.model.auth;

import parcel.IndexedParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * {@link UserLogout} is data model of user's logout result.
 *
 */
public class UserLogout implements Parcelable {

    public String returnCode = "";
    public String returnMessage = "";
    public UserLogoutReturnData returnData;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout; any reader must consume the fields in this order.
        dest.writeString(this.returnCode);
        dest.writeString(this.returnMessage);
        dest.writeParcelable(returnData, 0);
    }

    public UserLogout() {
    }

    public UserLogout(JSONObject jsonNode) {
        // optString returns "" for a missing key, so both strings are never null here.
        this.returnCode = jsonNode.optString("rtn_cd");
        this.returnMessage = jsonNode.optString("rtn_msg");

        JSONObject returnDataNode = jsonNode.optJSONObject("rtn_data");

        UserLogoutReturnData returnData = new UserLogoutReturnData();
        // "rtn_data" may be missing or not a JSON object; optJSONObject then returns null and
        // loginStatus is set to "", as optString does for a missing key.
        returnData.loginStatus = returnDataNode != null ? returnDataNode.optString("loginStatus") : "";

        this.returnData = returnData;
    }

    public static final Parcelable.Creator<UserLogout> CREATOR = new IndexedParcelableCreator(12);
}
