package media

import com.google.android.exoplayer2.MediaItem

/** What PlayerWrapper.getBackendConfig gives: the media item of a video asset (the stream package). */
typealias BackendConfig = MediaItem
