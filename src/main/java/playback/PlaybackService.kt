package playback

import android.os.Handler
import android.support.v4.media.session.MediaSessionCompat
import com.google.android.exoplayer2.Player

/**
 * The player behind a media session: DispatchTask kind 5 publishes its playing or paused state to
 * [mediaSession] and posts [progressUpdater] on [handler] once a second.
 */
class PlaybackService {
    var player: Player? = null
    var mediaSession: MediaSessionCompat? = null
    var handler: Handler? = null
    var progressUpdater: Runnable? = null
}
