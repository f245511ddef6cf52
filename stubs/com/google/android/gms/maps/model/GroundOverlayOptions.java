package com.google.android.gms.maps.model;

/**
 * Stand-in for the Maps SDK's ground overlay options (play-services-maps is not served by any
 * registry): the fields the app's overlay builder writes, under the letters its code uses.
 */
public final class GroundOverlayOptions {
    /** The image. */
    public BitmapDescriptor a;
    /** The position (anchor location). */
    public LatLng b;
    /** Width and height in metres; a height of -1 keeps the image's aspect ratio. */
    public float c;
    public float d;
    /** The bounds, when placed by bounds instead of position. */
    public LatLngBounds e;
    /** Bearing in degrees clockwise from north, and the z-index. */
    public float f;
    public float g;
    /** Visible, transparency (0..1), anchor (u, v) and clickable. */
    public boolean h;
    public float i;
    public float j;
    public float k;
    public boolean l;
}
