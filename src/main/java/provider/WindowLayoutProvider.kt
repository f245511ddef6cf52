package provider

import android.app.Activity
import layoutinfo.LayoutInfoConsumer
import java.util.concurrent.Executor

/** Hands an activity's window layouts to listeners, each on its own executor. */
interface WindowLayoutProvider {
    fun addListener(context: Activity, executor: Executor, callback: LayoutInfoConsumer)

    fun removeListener(callback: LayoutInfoConsumer)
}
