/*
 * Immutable value holder pairing a path with a gallery's id and name, compared by value.
 */
package app.gallery

data class GalleryInfo(
    val path: String,
    val galleryId: String,
    val galleryName: String
)
