/*
 * Holds a media file's delivery, type, pixel size and URL; toString labels it MediaFile.
 */
package app.vast

data class MediaFile2(
    var delivery: String,
    var type: String,
    var width: Int,
    var height: Int,
    var url: String
) {
    override fun toString(): String =
        "MediaFile(delivery=$delivery, type=$type, width=$width, height=$height, url=$url)"
}
