package io.flutter.plugins.googlemobileads;

import android.graphics.drawable.ColorDrawable;

/** Stand-in for the google_mobile_ads plugin's text style sent by Dart (the plugin is not served). */
public final class FlutterNativeTemplateTextStyle {
    public ColorDrawable textColor;
    public ColorDrawable backgroundColor;
    public FlutterNativeTemplateFontStyle fontStyle;
    public Float size;
}
