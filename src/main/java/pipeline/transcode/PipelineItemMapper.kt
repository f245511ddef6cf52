package pipeline.transcode

import com.otaliastudios.transcoder.source.DataSource as PipelineStage

/** Maps a [PipelineStage] to its item.
 * @suppress
 */
internal object PipelineItemMapper : (PipelineStage) -> Any? {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    override fun invoke(pipelineStage: PipelineStage): Any? {
        return pipelineStage.location
    }
}
