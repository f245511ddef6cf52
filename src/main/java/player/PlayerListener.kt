package player

/** Told of a player's events, as the hub app/dispatch3/MediaUtils hears them. */
interface PlayerListener {
    fun onPlayerEvent(event: PlayerEvent)
}

/** An event of a player, as [PlayerListener] hears it. */
interface PlayerEvent
