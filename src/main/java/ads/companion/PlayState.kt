package ads.companion

/**
 * The play button's state in the video control views: shown since [PlayingState.timestamp] (it
 * fades out three seconds later), fading out, or hidden.
 */
abstract class PlayState

class PlayingState(val timestamp: Long) : PlayState()

object ResumingState : PlayState()

object IdleState : PlayState()
