package media

/**
 * The player calls that PlayerWrapper gives every player (as ExoPlayer's BasePlayer does for its
 * Player). Only these: Player's other members would have to be written by every kind of the hub.
 */
interface PlayerControl {
    fun clearMediaItems()

    fun hasNextMediaItem(): Boolean

    fun hasPreviousMediaItem(): Boolean

    fun isCommandAvailable(command: Int): Boolean

    fun isCurrentMediaItemDynamic(): Boolean

    fun isCurrentMediaItemLive(): Boolean

    fun isCurrentMediaItemSeekable(): Boolean

    fun isPlaying(): Boolean

    fun pause()

    fun play()

    fun seekBack()

    fun seekForward()

    fun seekToDefaultPosition()

    fun seekToNext()

    fun seekToPrevious()
}
