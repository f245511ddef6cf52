/*
 * Unlike the Maps SDK's VisibleRegion, this stub has no latLngBounds field and no equals or
 * hashCode, and parcels its corners as eight bare doubles.
 */
package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Maps SDK's visible region (play-services-maps is not served by any registry):
 * the four corners as latitude/longitude pairs, near left, near right, far left, far right.
 */
public final class VisibleRegion implements Parcelable {
    public final LatLng nearLeft;
    public final LatLng nearRight;
    public final LatLng farLeft;
    public final LatLng farRight;

    public VisibleRegion(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
    }

    public static final Creator<VisibleRegion> CREATOR = new Creator<VisibleRegion>() {
        @Override
        public VisibleRegion createFromParcel(Parcel in) {
            return new VisibleRegion(read(in), read(in), read(in), read(in));
        }

        @Override
        public VisibleRegion[] newArray(int size) {
            return new VisibleRegion[size];
        }
    };

    private static LatLng read(Parcel in) {
        return new LatLng(in.readDouble(), in.readDouble());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        for (LatLng point : new LatLng[] {nearLeft, nearRight, farLeft, farRight}) {
            dest.writeDouble(point.latitude);
            dest.writeDouble(point.longitude);
        }
    }
}
