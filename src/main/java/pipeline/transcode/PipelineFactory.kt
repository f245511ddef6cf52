/*
 * Builds the processing pipeline for one track from its media type, index, status and output
 * format. Every call logs its arguments and fetches or creates the cached PipelineStep for the
 * (type, index) pair. It then selects the track's PipelineStage from the adapter's stage source
 * and wraps it with a type-bound handler, a StepLinker and an ObjectPool that shares the adapter's
 * streamState. The status then picks a builder: a lazy pass-through runner, a video or audio step
 * pipeline for compression, or an empty result.
 */
package pipeline.transcode

import android.media.MediaFormat
import app.lambda.SwitchLambda
import app.replay.VideoStepPipeline
import callback.ObjectPool
import pipeline.cache.StageCache
import pipeline.core.PipelineStage
import pipeline.lazy.LazyStepRunner
import pipeline.linker.StepLinker
import pipeline.result.AudioStepPipeline
import pipeline.result.PipelineResult
import pipeline.result.StepResult
import pipeline.stage.StageWrapper
import pipeline.steps.PipelineStep
import track.MediaType
import track.TrackStatus

/**
 *  A factory for creating pipelines from a [BaseAdAdapter]
 *
 * @suppress
 */
internal class PipelineFactory(private val baseAdAdapter: BaseAdAdapter) :
    (MediaType, Int, TrackStatus, MediaFormat) -> PipelineResult {

    override fun invoke(mediaType: MediaType, trackIndex: Int, status: TrackStatus, format: MediaFormat): PipelineResult {
        // Logging comes first, so the arguments are recorded even if a later lookup throws.
        baseAdAdapter.logger.log(
            2,
            "createPipeline($mediaType, $trackIndex, $status), format=$format",
            null
        )

        // One cached stage per media type and track index, created on first use.
        val cacheHolder = baseAdAdapter.cacheHolder
        // Because the Pair is the map key, repeat calls for, say, (VIDEO, 0) get back the
        // PipelineStep created on the first such call.
        val stageCache: StageCache = cacheHolder.cache.getOrPut(Pair(mediaType, trackIndex)) {
            PipelineStep(trackIndex, cacheHolder, mediaType)
        }

        val stageFactory = baseAdAdapter.stageSource
        val factories: List<PipelineStage> = stageFactory.stagesFor(mediaType)

        // An index beyond the list returned by stagesFor throws IndexOutOfBoundsException,
        // whatever the status.
        val stage: PipelineStage = factories[trackIndex]
        val mediaTypeHandler = SwitchLambda(9, baseAdAdapter, mediaType)
        val stageWrapper = StageWrapper(stage, mediaTypeHandler)

        // The linker receives the full stage list along with the index, not only the selected
        // stage.
        val stepLinker = StepLinker(trackIndex, factories)
        val streamState = baseAdAdapter.streamState
        // This one pool is passed to whichever builder the status selects below.
        val objectPool = ObjectPool(streamState, stepLinker)

        // Because this when and the inner one over mediaType are used as expressions, they must
        // stay exhaustive, so a new TrackStatus or MediaType value needs its own branch to
        // compile.
        return when (status) {
            TrackStatus.PASS_THROUGH -> {
                val passStepFactory = LazyStepRunner(
                    stageWrapper,
                    mediaType,
                    stageCache,
                    objectPool,
                    1
                )

                // Each builder's invoke() result is cast to StepResult, which throws
                // ClassCastException for any other type; only its steps reach the PipelineResult,
                // under a name built from mediaType's string form.
                val invoke: StepResult = passStepFactory.invoke() as StepResult
                PipelineResult(
                    "PassThrough($mediaType)",
                    invoke.steps
                )
            }

            TrackStatus.COMPRESSING -> {
                val codecs = baseAdAdapter.codecs

                val audioStretcher = baseAdAdapter.audioStretcher
                val audioResampler = baseAdAdapter.audioResampler
                when (mediaType) {
                    MediaType.VIDEO -> {
                        val stretchLayer = baseAdAdapter.videoLayer

                        val videoHeader = VideoStepPipeline(
                            stageWrapper,
                            stageCache,
                            stretchLayer,
                            format,
                            codecs,
                            objectPool
                        )
                        val invoke: StepResult = videoHeader.invoke() as StepResult
                        PipelineResult(
                            "Video",
                            invoke.steps
                        )
                    }

                    MediaType.AUDIO -> {
                        val audioHeader = AudioStepPipeline(
                            stageWrapper,
                            stageCache,
                            audioStretcher,
                            audioResampler,
                            format,
                            codecs,
                            objectPool
                        )
                        val invoke: StepResult = audioHeader.invoke() as StepResult
                        PipelineResult(
                            "Audio",
                            invoke.steps
                        )
                    }
                }
            }

            // ABSENT and REMOVING give a step-less Empty result, but the cache entry and stage
            // lookup above have already run for them.
            TrackStatus.ABSENT -> {
                PipelineResult("Empty", emptyList())
            }
            TrackStatus.REMOVING -> {
                PipelineResult("Empty", emptyList())
            }
        }
    }
}
