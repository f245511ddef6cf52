/*
 * Builds the parcelable models from a parcel with one creator class whose constructor index
 * selects the model, so createFromParcel and newArray switch on the same stored index and agree on
 * the type they produce.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.pridalio.android.paycologin.model.auth.UserLogout;
import com.pridalio.android.paycologin.model.auth.UserLogoutReturnData;
import com.pridalio.android.paycologin.model.auth.UserToken;

/**
 * The CREATOR of the Payco models, by index: 12 UserLogout, 13 UserLogoutReturnData, 14
 * UserToken. Each reads the fields in the order its writeToParcel writes them.
 */
public final class IndexedParcelableCreator implements Parcelable.Creator {
    public final int index;

    public IndexedParcelableCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (index) {
            // The nested return data is read with its own class's loader; each read consumes the
            // next value, so reordering any read shifts every later field.
            case 12: {
                UserLogout logout = new UserLogout();
                logout.returnCode = source.readString();
                logout.returnMessage = source.readString();
                logout.returnData = source.readParcelable(UserLogoutReturnData.class.getClassLoader());
                return logout;
            }
            case 13: {
                UserLogoutReturnData data = new UserLogoutReturnData();
                data.loginStatus = source.readString();
                return data;
            }
            // Any index other than 12 or 13 lands here, so an unknown index still reads a
            // UserToken rather than failing.
            default: {
                UserToken token = new UserToken();
                token.id = source.readString();
                token.displayId = source.readString();
                token.accessToken = source.readString();
                token.expiresIn = source.readLong();
                token.refreshToken = source.readString();
                return token;
            }
        }
    }

    /**
     * Same branches as createFromParcel, so index 12 gives an array of UserLogout.
     */
    @Override
    public Object[] newArray(int size) {
        switch (index) {
            case 12:
                return new UserLogout[size];
            case 13:
                return new UserLogoutReturnData[size];
            default:
                return new UserToken[size];
        }
    }
}
