package geometry

/** A rectangle of an image in pixels: its top-left corner and its size. */
class Region {
    var x = 0
    var y = 0
    var width = 0
    var height = 0
}
