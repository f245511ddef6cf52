package ad.view

import sdk.VideoOptions

/**
 * UnifiedAdRequester always passes a default-constructed VideoOptions here.
 */
class VideoAdOptions(val videoOptions: VideoOptions)
