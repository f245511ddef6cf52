/*
 * Gson-mapped web creative holding an HTML tag, a size type, dimensions and a background. Its
 * getters turn a missing size type into INTERSTITIAL, and a missing background or click URL into
 * an empty string.
 */
package com.zenvitec.selberen.benefit.core.models;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class CreativeWeb extends Creative {

    public enum SizeType {
        FULLSCREEN,
        INTERSTITIAL,
        RECTANGLE;

        /**
         * Upper-casing uses Locale.US so matching does not follow the device locale. For example,
         * "rectangle" gives RECTANGLE. null throws NullPointerException and "banner" throws
         * IllegalArgumentException, and both are caught and fall back to INTERSTITIAL.
         */
        public static SizeType get(final String value) {
            try {
                return SizeType.valueOf(value.toUpperCase(Locale.US));
            } catch (Exception e) {
                return INTERSTITIAL;
            }
        }
    }

    @SerializedName("html_tag")
    protected String html;
    @SerializedName("size_type")
    protected String sizeType;
    @SerializedName("height")
    protected int height;
    @SerializedName("width")
    protected int width;
    @SerializedName("bg_url")
    protected String background;

    public String getCreativeString() {
        // The String operand comes first, so the ints are appended as text, not added. For
        // example, html "<b/>", width 320, height 50, size "rectangle" and no background give
        // "<b/>32050RECTANGLE". A null html appears as the text "null".
        return getHtml() + getWidth() + getHeight() + getSizeType() + getBackground();
    }

    public int getHeight() {
        return height;
    }

    public String getHtml() {
        return html;
    }

    public SizeType getSizeType() {
        return SizeType.get(sizeType);
    }

    public int getWidth() {
        return width;
    }

    public String getBackground() {
        if (background == null) {
            // The empty string is stored back into the field, so later calls skip this branch.
            background = "";
        }
        return background;
    }

    @Override
    public String getClickUrl() {
        if (clickUrl == null) {
            // clickUrl is inherited, and this getter writes the empty string back into it, so the
            // null becomes visible as "" to any code that later reads the field.
            clickUrl = "";
        }
        return clickUrl;
    }
}
