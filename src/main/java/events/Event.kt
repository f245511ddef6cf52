package events

/** One event of the SDK's event log: its source, category, data and label; [flags] as the SDK gives them. */
class Event(
    val source: String,
    val category: String,
    val data: Map<String, Any?>,
    val label: String,
    val flags: Int,
)

/** Where the SDK's events go. */
interface EventSink {
    fun record(event: Event) {}
}
