package coroutine.collect

import collectors.ChannelSender
import coroutines.CoroutineScope
import flows.Flow
import sources.Source

/**
 * Returns a coroutine block that collects [flow] into [source].
 */
fun collectTask(flow: Flow<Any>, source: Source): suspend CoroutineScope.() -> Unit = {
    flow.collect(ChannelSender(source, 2))
}
