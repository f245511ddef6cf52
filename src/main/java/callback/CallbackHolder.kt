package callback

/**
 * The state a resource-load callback carries: for a VAST load, first is the batch request, second
 * the video ads request and third the results by tag; [kind] picks the callback's use.
 */
class CallbackHolder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?,
)
