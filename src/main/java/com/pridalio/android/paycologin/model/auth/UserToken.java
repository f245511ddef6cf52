/*
 * Holds a user's login token parsed from JSON and passes it between Android components as a
 * Parcelable.
 */
package com.pridalio.android.paycologin.model.auth;

import parcel.IndexedParcelableCreator;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * {@link UserToken} is data model of user token.
 *
 */
public class UserToken implements Parcelable {

    public String id = "";
    public String displayId = "";
    public String accessToken = "";
    public long expiresIn = 0;
    public String refreshToken = "";

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the reading side; writeString accepts the nulls the JSON
        // constructor can leave.
        dest.writeString(this.id);
        dest.writeString(this.displayId);
        dest.writeString(this.accessToken);
        dest.writeLong(this.expiresIn);
        dest.writeString(this.refreshToken);
    }

    public UserToken() {
    }

    public UserToken(JSONObject jsonNode) {
        this.id = optStringOrNull("id", jsonNode);
        this.displayId = optStringOrNull("displayId", jsonNode);
        this.accessToken = optStringOrNull("access_token", jsonNode);
        // optLong gives 0 when "expires_in" is missing or not numeric.
        this.expiresIn = jsonNode.optLong("expires_in");
        this.refreshToken = optStringOrNull("refresh_token", jsonNode);
    }


    /**
     * Returns null for a null object or a key that is absent or JSON null; otherwise optString
     * renders the value as text, so 3600 becomes "3600".
     */
    public static String optStringOrNull(String key, JSONObject jsonNode) {
        if (jsonNode == null) {
            return null;
        }

        if (jsonNode.isNull(key)) {
            return null;
        } else {
            return jsonNode.optString(key);
        }
    }

    public static final Parcelable.Creator<UserToken> CREATOR = new IndexedParcelableCreator(14);
}
