package watch

import java.util.concurrent.FutureTask

/** A timeout whose scheduled future is made on first use; DispatchTask cancels it. */
class TimeoutTask(val lazyFuture: Lazy<FutureTask<*>>)
