package ad.view

import media.ResultParser

/** A native ad's main media as the view lays it out: its type, aspect ratio and video controller. */
interface GfpMediaData {
    val mediaType: Int
    val aspectRatio: Float
    val videoController: ResultParser?
}
