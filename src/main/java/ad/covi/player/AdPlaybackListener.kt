package ad.covi.player

/** The playback callbacks of [CoviAdPlayerView]. */
typealias AdPlaybackListener = CoviAdPlayerView.AdListener
