package com.google.android.gms.maps.model;

/** Stand-in for the Maps SDK's image reference (play-services-maps is not served by any registry). */
public final class BitmapDescriptor {
}
