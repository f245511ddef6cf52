package window.host

import android.app.Activity
import layoutinfo.LayoutInfoConsumer
import window.layout.WindowLayoutResult
import java.util.concurrent.Executor

/** One layout listener of an activity: its executor, its callback and the last layout it was given. */
class ListenerEntry(val activity: Activity, val executor: Executor, val callback: LayoutInfoConsumer) {
    var lastLayout: WindowLayoutResult? = null
}
