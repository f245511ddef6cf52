package app.hls

/** A playlist callback of an HLS source: DispatchRunnable kind 8 refreshes the variant it is handed through the tracker of its [parent]'s source. */
class PlaylistCallback(val parent: Lazy<HlsPlaylistSource>)
