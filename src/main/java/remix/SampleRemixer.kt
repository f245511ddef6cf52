package remix

import java.nio.ShortBuffer

/**
 * Remixes interleaved 16-bit audio samples into another channel layout (pass-through, down-mix),
 * as the video transcoder does; Transcoder 0.10 keeps its own remixer interface internal.
 */
interface SampleRemixer {
    fun mixSamples(input: ShortBuffer, output: ShortBuffer)

    /** How many output samples the given number of input samples gives. */
    fun outputSize(inputSize: Int): Int
}
