package loading

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist
import com.google.android.exoplayer2.upstream.ParsingLoadable

/** ExoPlayer's loadable parser, of HLS playlists (what an HLS playlist parser factory makes). */
typealias ResponseParser = ParsingLoadable.Parser<HlsPlaylist>
