package app.hls

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker

/** An HLS source with the playlist [tracker] that loads its media playlists. */
class HlsPlaylistSource(val tracker: HlsPlaylistTracker)
