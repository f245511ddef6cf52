package collect

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint
import com.google.common.collect.ImmutableList

/** One adaptive selection's bandwidth checkpoints. */
typealias ItemList = ImmutableList<AdaptationCheckpoint>

/** The checkpoint lists of a set of selection definitions, by definition index (empty for a fixed one). */
typealias IndexedList = ImmutableList<ItemList>
