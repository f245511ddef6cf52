/*
 * Translates small integer codes, numbered from 1 with 0 treated as null, into constant names,
 * lowercase keys, messages, class names and flags, and parses constant names back into those
 * codes. Each mapping is a `when` over the code. One family throws NullPointerException on an
 * unknown code, a parallel family returns the text "null" instead, and the parse functions throw
 * IllegalArgumentException for unknown names. The forwarding functions at the end give callers
 * their names over these tables; for example, mediaExtensionCode(3) goes through requestCodeFor
 * and yields 104. No function keeps state between calls.
 */
package checks

import android.net.Uri
import java.io.Serializable
import java.util.Collections

// Callers reach these as AdEnumUtils.x (Java through the static forms).
object AdEnumUtils {

/**
 * Copies the entries into a fresh HashMap before wrapping, so later changes to the caller's map do
 * not show through the returned view, and the view itself rejects puts and removes with
 * UnsupportedOperationException.
 */
fun <K, V> copyUnmodifiableMap(map: HashMap<K, V>): Map<K, V> {
    return Collections.unmodifiableMap(HashMap(map))
}

/**
 * Returns normally only for null; any non-null value, whatever its runtime type, throws
 * ClassCastException.
 */
fun requireNullSerializable(serializable: Serializable?) {
    if (serializable != null) {
        throw ClassCastException()
    }
}

// --- Constant names by ordinal; unknown values throw ---

fun deliveryToString(delivery: Int): String = when (delivery) {
    // Only 1 and 2 are valid; 0, which checkParameterNotNull treats as null, falls into the else
    // branch and throws like any other out-of-range code.
    1 -> "PROGRESSIVE"
    2 -> "STREAMING"
    else -> throw NullPointerException()
}

/**
 * mediaTypeCode maps the same four codes to short lowercase forms, and parseMediaType is the
 * inverse of this table, so all three must change together when a media type is added.
 */
fun mediaTypeToString(mediaType: Int): String = when (mediaType) {
    1 -> "MEDIA_TYPE_2D"
    2 -> "MEDIA_TYPE_3D"
    3 -> "MEDIA_TYPE_360"
    4 -> "MEDIA_TYPE_ETC"
    else -> throw NullPointerException()
}

/**
 * The ordinals run 1 through 30 with no gaps, and parseVastEvent, vastEventNameOrNull,
 * vastEventKey and isTrackedEvent all assume this same numbering; for instance 17 is MID_POINT
 * here and "midpoint" in vastEventKey.
 */
fun vastEventToString(event: Int): String = when (event) {
    1 -> "MUTE"
    2 -> "UNMUTE"
    3 -> "PAUSE"
    4 -> "RESUME"
    5 -> "REWIND"
    6 -> "SKIP"
    7 -> "PLAYER_EXPAND"
    8 -> "EXPAND"
    9 -> "PLAYER_COLLAPSE"
    10 -> "COLLAPSE"
    11 -> "FULLSCREEN"
    12 -> "EXIT_FULLSCREEN"
    13 -> "NOT_USED"
    14 -> "LOADED"
    15 -> "START"
    16 -> "FIRST_QUARTILE"
    17 -> "MID_POINT"
    18 -> "THIRD_QUARTILE"
    19 -> "COMPLETE"
    20 -> "PROGRESS"
    21 -> "CLOSE_LINEAR"
    22 -> "CREATIVE_VIEW"
    23 -> "ACCEPT_INVITATION"
    24 -> "AD_EXPAND"
    25 -> "AD_COLLAPSE"
    26 -> "MINIMIZE"
    27 -> "CLOSE"
    28 -> "OVERLAY_VIEW_DURATION"
    29 -> "OTHER_AD_INTERACTION"
    30 -> "NOT_SUPPORTED"
    else -> throw NullPointerException()
}

/**
 * scaleModeNameOrNull repeats this table with the soft fallback, and parseScaleMode is its
 * inverse.
 */
fun scaleModeToString(scaleMode: Int): String = when (scaleMode) {
    1 -> "DEFAULT"
    2 -> "CENTER_VERTICAL_LINE_MET"
    else -> throw NullPointerException()
}

// --- Constant names by ordinal; unknown values give the text "null" ---

fun deliveryNameOrNull(delivery: Int): String = when (delivery) {
    // Returning literal text rather than a Kotlin null keeps the return type non-nullable, so
    // deliveryNameOrNull(0) gives "null" where deliveryToString(0) throws.
    1 -> "PROGRESSIVE"
    2 -> "STREAMING"
    else -> "null"
}

fun mediaTypeNameOrNull(mediaType: Int): String = when (mediaType) {
    1 -> "MEDIA_TYPE_2D"
    2 -> "MEDIA_TYPE_3D"
    3 -> "MEDIA_TYPE_360"
    4 -> "MEDIA_TYPE_ETC"
    else -> "null"
}

/**
 * trackingEventName and trackingEventToString both forward here, so an unknown event such as 31
 * prints as "null" instead of failing.
 */
fun vastEventNameOrNull(event: Int): String = when (event) {
    1 -> "MUTE"
    2 -> "UNMUTE"
    3 -> "PAUSE"
    4 -> "RESUME"
    5 -> "REWIND"
    6 -> "SKIP"
    7 -> "PLAYER_EXPAND"
    8 -> "EXPAND"
    9 -> "PLAYER_COLLAPSE"
    10 -> "COLLAPSE"
    11 -> "FULLSCREEN"
    12 -> "EXIT_FULLSCREEN"
    13 -> "NOT_USED"
    14 -> "LOADED"
    15 -> "START"
    16 -> "FIRST_QUARTILE"
    17 -> "MID_POINT"
    18 -> "THIRD_QUARTILE"
    19 -> "COMPLETE"
    20 -> "PROGRESS"
    21 -> "CLOSE_LINEAR"
    22 -> "CREATIVE_VIEW"
    23 -> "ACCEPT_INVITATION"
    24 -> "AD_EXPAND"
    25 -> "AD_COLLAPSE"
    26 -> "MINIMIZE"
    27 -> "CLOSE"
    28 -> "OVERLAY_VIEW_DURATION"
    29 -> "OTHER_AD_INTERACTION"
    30 -> "NOT_SUPPORTED"
    else -> "null"
}

/**
 * adTypeValue maps the same two codes to lowercase values but throws on anything else.
 */
fun adTypeToString(adType: Int): String = when (adType) {
    1 -> "INLINE"
    2 -> "INTERSTITIAL"
    else -> "null"
}

fun creativeTypeToString(creativeType: Int): String = when (creativeType) {
    1 -> "IMAGE"
    2 -> "VIDEO"
    3 -> "RICH_MEDIA"
    4 -> "UNKNOWN"
    else -> "null"
}

/**
 * styleName forwards here, so style types 1 to 3 print as these names and any other style prints
 * "null".
 */
fun nativeAdTypeToString(nativeAdType: Int): String = when (nativeAdType) {
    1 -> "BANNER_IMAGE"
    2 -> "BANNER_NATIVE"
    3 -> "FEED_NATIVE"
    else -> "null"
}

/**
 * describeScaleMode forwards here, so describing scale mode 0 yields "null" rather than an
 * exception.
 */
fun scaleModeNameOrNull(scaleMode: Int): String = when (scaleMode) {
    1 -> "DEFAULT"
    2 -> "CENTER_VERTICAL_LINE_MET"
    else -> "null"
}

fun backgroundToString(backgroundColor: Int): String = when (backgroundColor) {
    1 -> "NONE"
    2 -> "BLACK"
    3 -> "BLUR"
    else -> "null"
}

// --- Ordinal lookups by constant name ---

fun parseDelivery(name: String?): Int {
    // The null check comes first, so a null name gets the "Name is null" message rather than an
    // argument error; matching is exact and case-sensitive, so "progressive" is rejected.
    if (name == null) throw NullPointerException("Name is null")
    if (name == "PROGRESSIVE") return 1
    if (name == "STREAMING") return 2
    throw IllegalArgumentException("No enum constant com.naver.ads.video.vast.raw.Delivery.$name")
}

fun parseMediaType(name: String?): Int {
    if (name == null) throw NullPointerException("Name is null")
    if (name == "MEDIA_TYPE_2D") return 1
    if (name == "MEDIA_TYPE_3D") return 2
    if (name == "MEDIA_TYPE_360") return 3
    if (name == "MEDIA_TYPE_ETC") return 4
    throw IllegalArgumentException("No enum constant com.naver.ads.video.vast.raw.MediaType.$name")
}

/**
 * Each returned value round-trips through vastEventToString; for example, "COMPLETE" gives 19, and
 * 19 gives back "COMPLETE".
 */
fun parseVastEvent(name: String?): Int {
    if (name == null) throw NullPointerException("Name is null")
    if (name == "MUTE") return 1
    if (name == "UNMUTE") return 2
    if (name == "PAUSE") return 3
    if (name == "RESUME") return 4
    if (name == "REWIND") return 5
    if (name == "SKIP") return 6
    if (name == "PLAYER_EXPAND") return 7
    if (name == "EXPAND") return 8
    if (name == "PLAYER_COLLAPSE") return 9
    if (name == "COLLAPSE") return 10
    if (name == "FULLSCREEN") return 11
    if (name == "EXIT_FULLSCREEN") return 12
    if (name == "NOT_USED") return 13
    if (name == "LOADED") return 14
    if (name == "START") return 15
    if (name == "FIRST_QUARTILE") return 16
    if (name == "MID_POINT") return 17
    if (name == "THIRD_QUARTILE") return 18
    if (name == "COMPLETE") return 19
    if (name == "PROGRESS") return 20
    if (name == "CLOSE_LINEAR") return 21
    if (name == "CREATIVE_VIEW") return 22
    if (name == "ACCEPT_INVITATION") return 23
    if (name == "AD_EXPAND") return 24
    if (name == "AD_COLLAPSE") return 25
    if (name == "MINIMIZE") return 26
    if (name == "CLOSE") return 27
    if (name == "OVERLAY_VIEW_DURATION") return 28
    if (name == "OTHER_AD_INTERACTION") return 29
    if (name == "NOT_SUPPORTED") return 30
    throw IllegalArgumentException("No enum constant com.naver.ads.video.vast.raw.VastEvent.$name")
}

fun parseScaleMode(name: String?): Int {
    if (name == null) throw NullPointerException("Name is null")
    if (name == "DEFAULT") return 1
    if (name == "CENTER_VERTICAL_LINE_MET") return 2
    throw IllegalArgumentException("No enum constant com.naver.gfpsdk.internal.l.b.$name")
}

// --- Values mapped by ordinal; unknown values throw ---

fun validateDeliveryIndex(delivery: Int): Int = when (delivery) {
    // Returns its input unchanged for 1 and 2, so it acts purely as a range check that rejects
    // every other value with NullPointerException.
    1 -> 1
    2 -> 2
    else -> throw NullPointerException()
}

fun mediaTypeCode(mediaType: Int): String = when (mediaType) {
    1 -> "2d"
    2 -> "3d"
    3 -> "360"
    4 -> "etc"
    else -> throw NullPointerException()
}

/**
 * Only codes 1 to 5 are mapped, to the consecutive values 102 to 106, each being code plus 101;
 * mediaExtensionCode uses this table, so a sixth extension type would throw until a branch is
 * added here.
 */
fun requestCodeFor(event: Int): Int = when (event) {
    1 -> 102
    2 -> 103
    3 -> 104
    4 -> 105
    5 -> 106
    else -> throw NullPointerException()
}

/**
 * These keys are camelCase, and MID_POINT becomes "midpoint" with a lowercase p, so a key cannot
 * be derived from the constant name by mechanical case conversion.
 */
fun vastEventKey(event: Int): String = when (event) {
    1 -> "mute"
    2 -> "unmute"
    3 -> "pause"
    4 -> "resume"
    5 -> "rewind"
    6 -> "skip"
    7 -> "playerExpand"
    8 -> "expand"
    9 -> "playerCollapse"
    10 -> "collapse"
    11 -> "fullscreen"
    12 -> "exitFullscreen"
    13 -> "notUsed"
    14 -> "loaded"
    15 -> "start"
    16 -> "firstQuartile"
    17 -> "midpoint"
    18 -> "thirdQuartile"
    19 -> "complete"
    20 -> "progress"
    21 -> "closeLinear"
    22 -> "creativeView"
    23 -> "acceptInvitation"
    24 -> "adExpand"
    25 -> "adCollapse"
    26 -> "minimize"
    27 -> "close"
    28 -> "overlayViewDuration"
    29 -> "otherAdInteraction"
    30 -> "notSupported"
    else -> throw NullPointerException()
}

fun scriptInterfaceName(scriptInterface: Int): String = when (scriptInterface) {
    1 -> "mraid"
    2 -> "gfptag"
    3 -> "glad"
    4 -> "gladAdMute"
    5 -> "data"
    6 -> ""
    else -> throw NullPointerException()
}

/**
 * Each of codes 1 to 4 has one fixed message, with no generic fallback for other codes.
 */
fun webViewErrorMessage(error: Int): String = when (error) {
    1 -> "No WebView Available."
    2 -> "Failed to load."
    3 -> "Render process for this WebView has crashed."
    4 -> "Render process is gone for this WebView. Unspecified cause."
    else -> throw NullPointerException()
}

fun adTypeValue(adType: Int): String = when (adType) {
    1 -> "inline"
    2 -> "interstitial"
    else -> throw NullPointerException()
}

fun adFormatAbbreviation(adFormat: Int): String = when (adFormat) {
    1 -> "M"
    2 -> "F"
    3 -> "O"
    else -> throw NullPointerException()
}

/**
 * Uses the same 1 to 3 numbering as nativeAdTypeToString, so code 3 is FEED_NATIVE there and "FN"
 * here.
 */
fun nativeAdAbbreviation(nativeAdType: Int): String = when (nativeAdType) {
    1 -> "BI"
    2 -> "BN"
    3 -> "FN"
    else -> throw NullPointerException()
}

/**
 * Returns fully qualified class names as plain strings for codes 1 to 10; nothing here checks that
 * such a class exists.
 */
@JvmStatic fun providerConfigClassName(configType: Int): String = when (configType) {
    1 -> "com.naver.gfpsdk.provider.FanProviderConfiguration"
    2 -> "com.naver.gfpsdk.provider.DfpProviderConfiguration"
    3 -> "com.naver.gfpsdk.provider.ImaProviderConfiguration"
    4 -> "com.naver.gfpsdk.provider.InMobiProviderConfiguration"
    5 -> "com.naver.gfpsdk.provider.NdaProviderConfiguration"
    6 -> "com.naver.gfpsdk.provider.NdaVideoProviderConfiguration"
    7 -> "com.naver.gfpsdk.provider.UnityProviderConfiguration"
    8 -> "com.naver.gfpsdk.provider.AppLovinProviderConfiguration"
    9 -> "com.naver.gfpsdk.provider.VungleProviderConfiguration"
    10 -> "com.naver.gfpsdk.provider.DtProviderConfiguration"
    else -> throw NullPointerException()
}

fun loadStatusName(loadStatus: Int): String = when (loadStatus) {
    1 -> "finishLoad"
    2 -> "failLoad"
    3 -> "notSupported"
    else -> throw NullPointerException()
}

/**
 * jsEventName and mraidActionName both use 4 for "notSupported", while loadStatusName uses 3, so
 * the code for the unsupported case differs per table.
 */
fun jsEventName(event: Int): String = when (event) {
    1 -> "adMuteCompleted"
    2 -> "touchStarted"
    3 -> "touchEnded"
    4 -> "notSupported"
    else -> throw NullPointerException()
}

fun mraidActionName(action: Int): String = when (action) {
    1 -> "resize"
    2 -> "exposureChangeSetting"
    3 -> "adMetaChanged"
    4 -> "notSupported"
    else -> throw NullPointerException()
}

/**
 * True for 6, 14 through 22, 27 and 28, and false for every other code from 1 to 30; for example,
 * 19 (COMPLETE) is tracked while 3 (PAUSE) is not. A new event 31 needs a branch here or the call
 * throws.
 */
fun isTrackedEvent(vastEvent: Int): Boolean = when (vastEvent) {
    1, 2, 3, 4, 5 -> false
    6 -> true
    7, 8, 9, 10, 11, 12, 13 -> false
    14 -> true
    15 -> true
    16 -> true
    17 -> true
    18 -> true
    19 -> true
    20 -> true
    21 -> true
    22 -> true
    23, 24, 25, 26 -> false
    27 -> true
    28 -> true
    29, 30 -> false
    else -> throw NullPointerException()
}

/**
 * Codes 1 to 5 line up with requestCodeFor, so the same extension type 2 gives 103 there and the
 * second configuration class name here.
 */
fun configClassName(viewType: Int): String = when (viewType) {
    1 -> "com.naver.gfpsdk.provider.expandvideo.ExpandVideoConfiguration"
    2 -> "com.naver.gfpsdk.provider.countdown.CountDownConfiguration"
    3 -> "com.naver.gfpsdk.provider.expandimage.ExpandImageConfiguration"
    4 -> "com.naver.gfpsdk.provider.expandvideoplus.ExpandVideoPlusConfiguration"
    5 -> "com.naver.gfpsdk.provider.dragexpandimage.DragExpandImageConfiguration"
    else -> throw NullPointerException()
}

// --- Small map and string building helpers ---

fun <V> createClassMap(key: Class<*>, value: V): HashMap<Class<*>, V> =
    HashMap<Class<*>, V>().also { it[key] = value }

/**
 * A null part is appended as the text "null", as StringBuilder.append does for a null String;
 * buildWithInt and buildWithLong treat a null suffix the same way.
 */
fun buildFromStrings(a: String, b: String?, c: String?, d: String?, e: String?): StringBuilder =
    StringBuilder(a).append(b).append(c).append(d).append(e)

fun buildWithInt(value: Int, prefix: String, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

fun buildWithLong(value: Long, prefix: String, suffix: String?): StringBuilder =
    StringBuilder(prefix).append(value).append(suffix)

/**
 * Kotlin string concatenation turns a null operand into "null", so concatTwo(null, "x") returns
 * "nullx"; concatThree and concatFour behave alike.
 */
fun concatTwo(a: String?, b: String?): String = a + b

fun concatThree(a: String?, b: String?, c: String?): String = a + b + c

fun concatFour(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d

fun concatWithInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

fun concatWithLong(value: Long, prefix: String): String = StringBuilder(prefix).append(value).toString()

/**
 * A null Uri is appended as "null"; a non-null one is appended through its toString().
 */
fun concatWithUri(uri: Uri?, prefix: String): String = StringBuilder(prefix).append(uri).toString()

// Returns the element at the given distance from the end of the list
fun getFromEnd(offset: Int, array: ArrayList<*>): Any? = array[array.size - offset]

// --- The names callers use for the checks and mappings above ---

// An unboxed enum of 0 stands for null; non-null parameters throw as Kotlin's parameter checks do.
@JvmStatic fun checkParameterNotNull(value: Int, name: String) {
    // Only 0 is rejected. Negative or out-of-range codes pass this check and fail later in the
    // mapping functions; checkValue(0, "x") throws with a message ending in x.
    if (value == 0) throw NullPointerException("Parameter specified as non-null is null: $name")
}

/**
 * checkValue and checkScaleMode forward identically, but only checkValue is callable as a static
 * method from Java.
 */
@JvmStatic fun checkValue(value: Int, name: String) = checkParameterNotNull(value, name)

fun checkScaleMode(value: Int, name: String) = checkParameterNotNull(value, name)

/**
 * deliveryName and mediaTypeName forward to the throwing lookups, unlike trackingEventName and
 * describeScaleMode, which forward to the ones that return "null".
 */
fun deliveryName(delivery: Int): String = deliveryToString(delivery)

fun mediaTypeName(mediaType: Int): String = mediaTypeToString(mediaType)

fun describeScaleMode(scaleMode: Int): String = scaleModeNameOrNull(scaleMode)

fun trackingEventName(event: Int): String = vastEventNameOrNull(event)

fun trackingEventToString(event: Int): String = vastEventNameOrNull(event)

// The native ads' style type (1-3) and media extension type (1-5): requestCodeFor and configClassName
// are the five media extension types' code (the ad's MediaExt.type) and configuration class.
fun styleName(styleType: Int): String = nativeAdTypeToString(styleType)

/**
 * Only extension types 1 to 5 are valid here and in mediaExtensionClassName; type 4, for example,
 * gives 105 here and the fourth configuration class name there.
 */
fun mediaExtensionCode(extensionType: Int): Int = requestCodeFor(extensionType)

fun mediaExtensionClassName(extensionType: Int): String = configClassName(extensionType)
}
