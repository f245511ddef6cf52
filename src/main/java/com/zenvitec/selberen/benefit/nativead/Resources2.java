/*
 * Gathers resource ids of the app's R class into nested holders by kind, so native ad code refers
 * to layouts, view ids, one attribute and one string through this class rather than through R
 * directly. Each field is a copy of the matching R value.
 */
package com.zenvitec.selberen.benefit.nativead;

import com.quavibex.secondhandstore.R;

/** The native ads' resources, in the app's R. */
public final class Resources2 {
    /**
     * Overlay layouts in default and banner styles, plus the call-to-action and ticker views.
     */
    public static final class layout {
        public static final int buzz_native_overlay_view = R.layout.buzz_native_overlay_view;
        public static final int buzz_native_overlay_view_banner_style = R.layout.buzz_native_overlay_view_banner_style;
        public static final int buzz_native_overlay_view_default = R.layout.buzz_native_overlay_view_default;
        public static final int buzz_native_view_cta = R.layout.buzz_native_view_cta;
        public static final int buzz_native_view_ticker = R.layout.buzz_native_view_ticker;
    }

    /**
     * Ids of the views inside those layouts, including the banner-style and default view stubs.
     */
    public static final class Ids {
        public static final int bannerStyleViewStub = R.id.bannerStyleViewStub;
        public static final int defaultViewStub = R.id.defaultViewStub;
        public static final int overlayDescriptionDivider = R.id.overlayDescriptionDivider;
        public static final int overlayDescriptionTextView = R.id.overlayDescriptionTextView;
        public static final int overlayImageDivider = R.id.overlayImageDivider;
        public static final int overlayImageView = R.id.overlayImageView;
        public static final int overlayLottieView = R.id.overlayLottieView;
        public static final int imageReward = R.id.imageReward;
        public static final int textReward = R.id.textReward;
        public static final int textCta = R.id.textCta;
        public static final int rewardPadding = R.id.rewardPadding;
        public static final int textTickerMessage = R.id.textTickerMessage;
    }

    /**
     * A custom attribute for the participated state.
     */
    public static final class attr {
        public static final int buzz_native_state_participated = R.attr.buzz_native_state_participated;
    }

    /**
     * String used by the call-to-action when done.
     */
    public static final class string {
        public static final int buzz_native_cta_done = R.string.buzz_native_cta_done;
    }
}
