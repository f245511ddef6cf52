package playback

import android.graphics.drawable.Drawable

/** What the out-stream playback view shows while the video is not playing. */
interface BufferingOrThumbnailVisibleOption

/** Shows [thumbnail] while the video is not playing, or the buffering spinner without one. */
class ThumbnailVisibleOption(val thumbnail: Drawable?) : BufferingOrThumbnailVisibleOption
