package executors

import java.util.concurrent.Executor

/**
 * The direct executor that ConstraintTrackingWorker's job cancellation and IntentBinder's bound-intent
 * completion are added with: it runs each task at once.
 */
class InlineExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
