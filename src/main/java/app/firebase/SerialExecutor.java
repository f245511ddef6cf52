/*
 * Runs runnables on a wrapped ExecutorService, either directly through execute or through enqueue,
 * which chains a continuation built from each runnable onto the previous enqueued task, so
 * enqueued work runs in the order it was submitted.
 */
package app.firebase;

import callbacks.ListenerEntry;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final ExecutorService delegate;
    public final Object lock = new Object();
    /**
     * Starts as an already completed task, so the first enqueue has nothing to wait for.
     */
    public Task tail = Tasks.forResult((Object) null);

    public SerialExecutor(ExecutorService executorService) {
        this.delegate = executorService;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    public final Task enqueue(Runnable runnable) {
        Task task;
        // The lock keeps two concurrent callers from chaining onto the same tail.
        synchronized (this.lock) {
            task = this.tail.continueWithTask(this.delegate, new ListenerEntry(runnable, 26));
            this.tail = task;
        }
        return task;
    }
}
