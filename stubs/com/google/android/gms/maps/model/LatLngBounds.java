package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's bounds (play-services-maps is not served by any registry). */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
