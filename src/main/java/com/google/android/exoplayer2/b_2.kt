package com.google.android.exoplayer2

/**
 * The VAST parsers' enumeration helpers (the ad SDK's own code under this short name; not
 * ExoPlayer's). Enumerations are unboxed to their 1-based ordinals, 0 standing for none.
 */
object b_2 {
    /** A required enumeration attribute: 0 (not matched) throws with [message]. */
    @JvmStatic
    fun l(value: Int, message: String): Int {
        require(value != 0) { message }
        return value
    }

    /** The name of an <Ad adType> ordinal. */
    @JvmStatic
    fun C(adType: Int): String = when (adType) {
        1 -> "VIDEO"
        2 -> "AUDIO"
        3 -> "HYBRID"
        else -> throw NullPointerException()
    }

    /** The name of a VideoAdError type: 1 a load error, 2 a play error. */
    @JvmStatic
    fun z(errorType: Int): String = when (errorType) {
        1 -> "LOAD"
        2 -> "PLAY"
        else -> throw NullPointerException()
    }

    /** The name of a companion rendering type (RenderingMode's 1-based ordinal). */
    @JvmStatic
    fun E(renderingType: Int): String = when (renderingType) {
        0 -> throw NullPointerException()
        else -> com.naver.ads.internal.video.RenderingMode.values()[renderingType - 1].name
    }

    /** The same name, where toString prints it. */
    @JvmStatic
    fun H(adType: Int): String = C(adType)

    /** The ordinal of an <Ad adType> name, as C writes it. */
    @JvmStatic
    fun K(name: String): Int = when (name) {
        "VIDEO" -> 1
        "AUDIO" -> 2
        "HYBRID" -> 3
        else -> throw IllegalArgumentException("No enum constant AdType.$name")
    }

    /** A companion's required value by the name its writer gives. */
    @JvmStatic
    fun J(name: String): com.naver.ads.internal.video.Required = com.naver.ads.internal.video.Required.valueOf(name)

    /** A companion's rendering mode by the name its writer gives. */
    @JvmStatic
    fun I(name: String): com.naver.ads.internal.video.RenderingMode = com.naver.ads.internal.video.RenderingMode.valueOf(name)

    /** The VAST error code of a VideoAdError code as a GfpError's code text (the [a] number). */
    @JvmStatic
    fun y(errorCode: Int): String = a(errorCode).toString()

    /**
     * The VAST error code for a VideoAdLoadError code: 2 XML parsing (100), 3 schema validation
     * (101), 4 wrapper URI timeout or failure (301), 5 wrapper limit reached (302), 6 no VAST
     * response after wrappers (303); anything else undefined (900).
     */
    @JvmStatic
    fun a(errorCode: Int): Int = when (errorCode) {
        2 -> 100
        3 -> 101
        4 -> 301
        5 -> 302
        6 -> 303
        else -> 900
    }
}
