package app.playlist

import com.google.android.exoplayer2.upstream.Loader

/**
 * ExoPlayer HLS's media playlist bundle (DefaultHlsPlaylistTracker.MediaPlaylistBundle, private in
 * exoplayer-hls 2.19.1), seen through the loader callback it implements.
 */
typealias PlaylistBundle = Loader.Callback<*>
