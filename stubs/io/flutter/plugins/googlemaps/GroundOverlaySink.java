package io.flutter.plugins.googlemaps;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Stand-in for the google_maps_flutter plugin's ground overlay sink (the plugin is not served by
 * any registry): what the Dart side's overlay options set on a builder.
 */
public interface GroundOverlaySink {
    void setTransparency(float transparency);

    void setZIndex(float zIndex);

    void setVisible(boolean visible);

    void setAnchor(float u, float v);

    void setBearing(float bearing);

    void setClickable(boolean clickable);

    void setImage(BitmapDescriptor image);

    void setPosition(LatLng location, Float width, Float height);

    void setPositionFromBounds(LatLngBounds bounds);
}
