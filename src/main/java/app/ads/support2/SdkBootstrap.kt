/*
 * getInitTask returns a task for the remote settings. Before the start flag is set, the task is
 * already completed with RemoteSettings.DEFAULT. Afterwards it reuses RemoteSettings.cached when
 * that is under an hour old, and otherwise runs a BackgroundTask in the background.
 */
package app.ads.support2

import android.content.Context
import app.bridge.TaggedWrapper
import checks.Validate
import app.common.EventTrackingParser
import config.SdkConfig
import app.dispatch2.BackgroundTask
import taskcore.TaskImpl
import tasks.Task
import java.util.concurrent.atomic.AtomicBoolean

object SdkBootstrap {
    val started = AtomicBoolean(false)
    var defaultLoader: SdkConfig = RemoteSettings.DEFAULT
    var cachedInfo: ClientInfo = ClientInfo(
        null,
        null,
        null,
        null
    )
    var sdkConfig: SdkProperties = SdkProperties()

    lateinit var applicationContext: Context
    fun getInitTask(): Task {
        var task: TaskImpl? = null
        // applicationContext must be assigned before started becomes true, or reading it throws
        // UninitializedPropertyAccessException.
        if (started.get()) {
            val ctx: Context = applicationContext
            val cachedResult = RemoteSettings.cached
            // Cached settings are reused for one hour
            if (cachedResult != null && System.currentTimeMillis() - cachedResult.timestamp < 3600000L) {
                task = TaskImpl()
                // A fresh TaskImpl accepts its first result; Validate.checkState receives false
                // only if it does not.
                Validate.checkState("Cannot set the result.", task.trySetResult(RemoteSettings.cached))
            }
            if (task == null) {
                task = EventTrackingParser.callInBackground(BackgroundTask(ctx))
            }
            task.addListener { }
        } else {
            // The wrapper's own task is completed at once with the default settings.
            val source = TaggedWrapper(null)
            task = source.task as TaskImpl
            Validate.checkState("Cannot set the result.", task.trySetResult(RemoteSettings.DEFAULT))
        }
        return task
    }
}
