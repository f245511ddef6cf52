package io.flutter.plugins.googlemobileads;

import android.graphics.Typeface;

/** Stand-in for the google_mobile_ads plugin's font style (the plugin is not served). */
public enum FlutterNativeTemplateFontStyle {
    NORMAL, BOLD, ITALIC, MONOSPACE;

    public Typeface getTypeface() {
        switch (this) {
            case BOLD:
                return Typeface.DEFAULT_BOLD;
            case ITALIC:
                return Typeface.defaultFromStyle(Typeface.ITALIC);
            case MONOSPACE:
                return Typeface.MONOSPACE;
            default:
                return Typeface.DEFAULT;
        }
    }
}
