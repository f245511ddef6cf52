package com.google.android.ads.nativetemplates;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

/**
 * Stand-in for the native templates' style (shipped inside the google_mobile_ads plugin, which is
 * not served by any registry): typeface, text size, text colour and background of the call to
 * action and the three text rows, and the main background.
 */
public final class NativeTemplateStyle {
    public Typeface callToActionTextTypeface;
    public float callToActionTextSize;
    public int callToActionTypefaceColor;
    public ColorDrawable callToActionBackgroundColor;
    public Typeface primaryTextTypeface;
    public float primaryTextSize;
    public int primaryTextTypefaceColor;
    public ColorDrawable primaryTextBackgroundColor;
    public Typeface secondaryTextTypeface;
    public float secondaryTextSize;
    public int secondaryTextTypefaceColor;
    public ColorDrawable secondaryTextBackgroundColor;
    public Typeface tertiaryTextTypeface;
    public float tertiaryTextSize;
    public int tertiaryTextTypefaceColor;
    public ColorDrawable tertiaryTextBackgroundColor;
    public ColorDrawable mainBackgroundColor;
}
