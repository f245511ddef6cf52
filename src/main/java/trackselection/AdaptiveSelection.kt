/*
 * Builds ExoPlayer adaptive track selections and the bandwidth checkpoints they use. The
 * constructor passes on the factory's durations and checkpoints (an empty list when null),
 * together with fixed values and the default clock. buildCheckpoints starts every definition at
 * its lowest bitrate. It then raises one track at a time, in log-bitrate switch order, and records
 * a checkpoint after each step.
 */
package trackselection

import collect.IndexedList
import collect.ItemList
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.AdaptationCheckpoint
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.util.Clock
import com.google.common.collect.ImmutableList
import com.google.common.collect.MultimapBuilder

/**
 * ExoPlayer's adaptive selection with the durations a track-selection factory gives and ExoPlayer's
 * other defaults (ExoPlayer keeps this constructor and the checkpoint builder to itself).
 */
class AdaptiveSelection(
    group: TrackGroup,
    tracks: IntArray,
    type: Int,
    bandwidthMeter: BandwidthMeter,
    minDurationForQualityIncreaseMs: Long,
    maxDurationForQualityDecreaseMs: Long,
    minDurationToRetainAfterDiscardMs: Long,
    adaptationCheckpoints: ItemList?,
) : AdaptiveTrackSelection(
    group, tracks, type, bandwidthMeter, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs,
    minDurationToRetainAfterDiscardMs, 1279, 719, 0.7f, 0.75f, adaptationCheckpoints ?: ImmutableList.of(), Clock.DEFAULT
) {
    companion object {
        /**
         * The bandwidth checkpoints of each adaptive definition (more than one track): all-zero, the
         * lowest bitrates, one step per switch in order of log-bitrate, then doubled bitrates. Each
         * checkpoint holds the total over all definitions and this definition's share.
         */
        @JvmStatic
        fun buildCheckpoints(definitions: Array<ExoTrackSelection.Definition?>): IndexedList {
            // Only definitions with two or more tracks get a builder, and each builder starts with
            // a (0, 0) checkpoint; the other definitions end as empty lists.
            val builders = definitions.map { definition ->
                if (definition != null && definition.tracks.size > 1) {
                    ImmutableList.builder<AdaptationCheckpoint>().add(AdaptationCheckpoint(0, 0))
                } else null
            }
            val trackBitrates = definitions.map { definition ->
                definition?.tracks?.map { track ->
                    definition.group.getFormat(track).bitrate.let { if (it == Format.NO_VALUE) 0L else it.toLong() }
                }?.sorted()?.toLongArray() ?: LongArray(0)
            }
            val trackIndices = IntArray(trackBitrates.size)
            val bitrates = LongArray(trackBitrates.size) { trackBitrates[it].firstOrNull() ?: 0L }
            addCheckpoint(builders, bitrates)
            // The keys are sorted, so values() gives switches in ascending position; switches at
            // the same position keep insertion order, by definition and then by step.
            val switchPoints = MultimapBuilder.treeKeys().arrayListValues().build<Double, Int>()
            trackBitrates.forEachIndexed { i, rates ->
                if (rates.size > 1) {
                    val logRates = rates.map { if (it == Format.NO_VALUE.toLong()) 0.0 else Math.log(it.toDouble()) }
                    val totalDiff = logRates.last() - logRates.first()
                    for (j in 0 until logRates.size - 1) {
                        // A switch lies midway between two neighbouring log-bitrates and is scaled
                        // to 0..1 over the definition's log range; for example, bitrates 100, 200
                        // and 400 switch at 0.25 and 0.75.
                        val switchRate = 0.5 * (logRates[j] + logRates[j + 1])
                        // When all bitrates are equal the span is zero, so each switch is placed
                        // at 1.0.
                        switchPoints.put(if (totalDiff == 0.0) 1.0 else (switchRate - logRates[0]) / totalDiff, i)
                    }
                }
            }
            // A definition with n tracks appears n - 1 times, so its index never goes past n - 1.
            // Example: A [100, 400] and B [200, 300] both switch at 0.5, A first, so the totals
            // are 300, 600 and 700, then 1400 once doubled.
            for (i in switchPoints.values()) {
                bitrates[i] = trackBitrates[i][++trackIndices[i]]
                addCheckpoint(builders, bitrates)
            }
            builders.forEachIndexed { i, builder -> if (builder != null) bitrates[i] *= 2 }
            addCheckpoint(builders, bitrates)
            return ImmutableList.copyOf(builders.map { it?.build() ?: ImmutableList.of() })
        }

        private fun addCheckpoint(builders: List<ImmutableList.Builder<AdaptationCheckpoint>?>, bitrates: LongArray) {
            // The total counts non-adaptive definitions too, and each adaptive builder records
            // that total with its own current bitrate.
            val total = bitrates.sum()
            builders.forEachIndexed { i, builder -> builder?.add(AdaptationCheckpoint(total, bitrates[i])) }
        }
    }
}
