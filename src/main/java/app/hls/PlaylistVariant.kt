/*
 * A shorter name for one variant entry of an HLS multivariant playlist.
 */
package app.hls

import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist

typealias PlaylistVariant = HlsMultivariantPlaylist.Variant
