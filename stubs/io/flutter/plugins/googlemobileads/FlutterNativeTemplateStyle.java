package io.flutter.plugins.googlemobileads;

import android.graphics.drawable.ColorDrawable;

/** Stand-in for the google_mobile_ads plugin's template style sent by Dart (the plugin is not served). */
public final class FlutterNativeTemplateStyle {
    public FlutterNativeTemplateType templateType;
    public ColorDrawable mainBackgroundColor;
    public FlutterNativeTemplateTextStyle callToActionStyle;
    public FlutterNativeTemplateTextStyle primaryTextStyle;
    public FlutterNativeTemplateTextStyle secondaryTextStyle;
    public FlutterNativeTemplateTextStyle tertiaryTextStyle;
}
