package selberen

/** The role of each view of a native ad layout, as NativeAdController gets them. */
enum class NativeAdViewId {
    NATIVE_AD_VIEW,
    CLICK_AREA,
    MEDIA_VIEW,
    AD_DESCRIPTION_AREA,
    AD_TITLE,
    AD_ICON_IMAGE,
    AD_DESCRIPTION,
    CTA_100_VIEW,
    CTA_250_VIEW,
}
