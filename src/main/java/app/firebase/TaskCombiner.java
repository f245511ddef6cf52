/*
 * Combines two tasks into one returned task. Both tasks get the same continuation on the shared
 * inline executor. That continuation holds the completion source, a shared flag that starts false
 * and the cancellation source.
 */
package app.firebase;

import app.dispatch2.FirstResultContinuation;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import executors.InlineExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskCombiner {
    public static final InlineExecutor EXECUTOR = new InlineExecutor(0);

    public static Task anyOf(Task task, Task task2) {
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        // The completion source is bound to the cancellation token, so cancelling that source
        // cancels the returned task.
        TaskCompletionSource completionSource = new TaskCompletionSource(cancellationTokenSource.getToken());
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        FirstResultContinuation continuation = new FirstResultContinuation(completionSource, atomicBoolean, 3, cancellationTokenSource);
        InlineExecutor taskExecutor = EXECUTOR;
        task.continueWithTask(taskExecutor, continuation);
        task2.continueWithTask(taskExecutor, continuation);
        return completionSource.getTask();
    }
}
