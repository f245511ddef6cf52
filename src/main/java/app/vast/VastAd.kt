/*
 * Gathers one ad's fields into a single mutable object whose nested parts start out empty. Its
 * vals are fixed instances, so callers fill them by setting their var fields, not by replacing
 * them. resetTracking zeroes every sendCount across the creative's event lists, and toString
 * prints either the full ad or only the error.
 */
package app.vast

/**
 * VastAd 모델 클래스.
 */
class VastAd {
    var adId          : String                    = ""    // Ad Id
    var adSystem      : String                    = ""    // Ad System
    var adTitle       : String                    = ""    // Ad Title
    var description   : String                    = ""    // description
    /**
     * Starts with six empty tracking lists keyed imp, start and qtr1 through qtr4; any other event
     * name needs its own key added to the map.
     */
    val creative      : Creative2                 = Creative2(
        0, 0, mutableMapOf<String, MutableList<Tracking2?>>(
            "imp" to ArrayList(),
            "start" to ArrayList(),
            "qtr1" to ArrayList(),
            "qtr2" to ArrayList(),
            "qtr3" to ArrayList(),
            "qtr4" to ArrayList()
        ),
        videoClicks = VideoClicks("", arrayListOf()),
        mediaFile = MediaFile2("", "", 0, 0, "")
    )
    val nativeItem    : NativeItem                = NativeItem("", "", "", "", "", "", "", "", "", "", "", "")
    var playTypeAtpUrl: String                    = ""    // Play type ATP URL
    var playTypeCtpUrl: String                    = ""    // Play type CTP URL
    var viewableRate  : Int                       = 100   // Viewable Tracking Rate
    var videoAspectRatio: String                  = "16:9"
    val verification  : Verification              = Verification("", "", "", "", "")
    val error         : VastAdError               = VastAdError("", "")
    val vendor        : Vendor                    = Vendor("", "", "")

    /** Clears every tracking's sendCount, so a replay sends the trackers again. */
    fun resetTracking() {
        // The safe call skips null entries in a list, so they stay null and are not counted.
        creative.trackEvents.values.forEach { list -> list.forEach { it?.sendCount = 0 } }
    }

    /**
     * Prints every field except verification and vendor only when errorCode is "E000"; a fresh
     * instance, whose errorCode is empty, prints just the two error lines.
     */
    override fun toString(): String =
        if (error.errorCode == "E000") {
            """
VastAd {
    adId = $adId
    adSystem = $adSystem
    adTitle = $adTitle
    description = $description
    creative = $creative
    nativeItem = $nativeItem
    playTypeAtpUrl = $playTypeAtpUrl
    playTypeCtpUrl = $playTypeCtpUrl
    viewableRate = $viewableRate
    videoAspectRatio = $videoAspectRatio
    errorCode = ${error.errorCode}
    errorMessage = ${error.errorMessage}
}
            """.trimIndent()
        } else {
            """
VastAd {
    errorCode = ${error.errorCode}
    errorMessage = ${error.errorMessage}
}
            """.trimIndent()
        }
}
