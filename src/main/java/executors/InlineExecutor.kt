package executors

import java.util.concurrent.Executor

/** The direct executor that ConstraintTrackingWorker's job cancellation is added with: it runs each task at once. */
class InlineExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
