/*
 * Holds the native video options passed to a unified ad request.
 */
package ad.view

import ads2.GfpNativeVideoOptions as VideoOptions

class VideoAdOptions(val videoOptions: VideoOptions)
