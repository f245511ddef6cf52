package source

import com.google.android.exoplayer2.source.MediaSource

/** What PlayerWrapper.createSettings makes for a context: the media source factory of a video asset (the stream package). */
typealias SourceSettings = MediaSource.Factory
