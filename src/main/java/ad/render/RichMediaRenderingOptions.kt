package ad.render

import ad.render.BackgroundMarginsReference
import ad.function.OneArgFunction

/**
 * Options for rendering Rich Media
 * */
data class RichMediaRenderingOptions(
    val updateBackgroundMargins: BackgroundMarginsReference,
    val updateBackgroundAlpha: OneArgFunction,
    val ndaBackgroundColor: Int,
    val ndaBackgroundAlpha: Float,
    val minHeightInBottomAlign: Int = -1,
)
