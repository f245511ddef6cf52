package io.flutter.plugins.googlemobileads;

/** Stand-in for the google_mobile_ads plugin's template type (the plugin is not served): its layout. */
public final class FlutterNativeTemplateType {
    private final int resourceId;

    public FlutterNativeTemplateType(int resourceId) {
        this.resourceId = resourceId;
    }

    public int resourceId() {
        return resourceId;
    }
}
