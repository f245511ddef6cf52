/*
 * Completes a TaskCompletionSource after one plugin action chosen by an int. Several values only
 * complete with null. Two values record a crash-report decision of false or true. One value chains
 * a messaging operation and waits for it, one stops and clears every registered trace and metric,
 * and one reports whether collection is enabled. Any other value gives the completion source to
 * FlutterFirebasePluginRegistry. Most branches catch Exception and report it with setException;
 * branch 4 and the default branch have no such catch.
 */
package app.dispatch;

import app.appcore.AppSettings;
import app.dispatch3.CrashHandler;
import app.dispatch3.NamedThreadFactory;
import app.metrics.PerfTrace;
import app.perf.ConfigProvider;
import app.registry.FirebaseRegistry;
import app.traces.TraceRegistry;
import messaging.SourceTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.Trace;

import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ResultTask implements Runnable {
    public final int type;
    /**
     * Receives null, or a Boolean for type 7, or the exception raised by the branch's work.
     */
    public final TaskCompletionSource taskCompletionSource;

    public ResultTask(int i, TaskCompletionSource taskCompletionSource) {
        this.type = i;
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                try {
                    // Branches 0, 3 and 8 do nothing but complete with null.
                    this.taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e) {
                    this.taskCompletionSource.setException(e);
                    return;
                }
            case 1:
                try {
                    CrashHandler handler = FirebaseRegistry.getInstance().core.crashHandler;
                    Boolean bool = Boolean.FALSE;
                    // trySetResult leaves an already-set decision unchanged, so if branch 1 runs
                    // first the decision stays FALSE even when branch 2 runs later.
                    handler.reportDecision.trySetResult(bool);
                    // The returned task is not awaited, so this completes without waiting for the
                    // decision to be acted on.
                    handler.reportDecisionResult.getTask();
                    this.taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e2) {
                    this.taskCompletionSource.setException(e2);
                    return;
                }
            case 2:
                try {
                    CrashHandler handler2 = FirebaseRegistry.getInstance().core.crashHandler;
                    Boolean bool2 = Boolean.TRUE;
                    handler2.reportDecision.trySetResult(bool2);
                    handler2.reportDecisionResult.getTask();
                    this.taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e3) {
                    this.taskCompletionSource.setException(e3);
                    return;
                }
            case 3:
                try {
                    this.taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e4) {
                    this.taskCompletionSource.setException(e4);
                    return;
                }
            case 4:
                // There is no catch here, so an exception from setResult leaves run instead of
                // reaching the source.
                this.taskCompletionSource.setResult(null);
                return;
            case 5:
                TaskCompletionSource taskCompletionSource = this.taskCompletionSource;
                try {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    Task task;
                    // When f() returns null, an already-completed task stands in and no background
                    // work starts.
                    if (messaging.f() == null) {
                        task = Tasks.forResult(null);
                    } else {
                        TaskCompletionSource source = new TaskCompletionSource<>();
                        // A new single-thread executor is created for each call, with threads
                        // named "Firebase-Messaging-Network-Io".
                        ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("Firebase-Messaging-Network-Io"));
                        executor.execute(new SourceTask(messaging, source, 1));
                        // shutdown still lets the queued SourceTask run, but it rejects new work
                        // and lets the thread end once that task is done.
                        executor.shutdown();
                        task = source.getTask();
                    }
                    // Blocks until the source completes; a failure arrives as an
                    // ExecutionException and is passed to the completion.
                    Tasks.await(task);
                    taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e5) {
                    taskCompletionSource.setException(e5);
                    return;
                }
            case 6:
                TaskCompletionSource taskCompletionSource2 = this.taskCompletionSource;
                try {
                    // Every trace is stopped before the map is cleared, and clearing after the
                    // loop avoids changing the map while iterating over its values.
                    for (Trace trace : (Collection<Trace>) TraceRegistry.traces.values()) {
                        trace.stop();
                    }
                    TraceRegistry.traces.clear();
                    // Metrics follow the same order: stop each one, then clear the map.
                    for (PerfTrace perfTrace : (Collection<PerfTrace>) TraceRegistry.metrics.values()) {
                        perfTrace.stop();
                    }
                    TraceRegistry.metrics.clear();
                    taskCompletionSource2.setResult(null);
                    return;
                } catch (Exception e6) {
                    taskCompletionSource2.setException(e6);
                    return;
                }
            case 7:
                TaskCompletionSource taskCompletionSource3 = this.taskCompletionSource;
                HashMap metrics = TraceRegistry.metrics;
                try {
                    // A non-null collectionEnabled from ConfigProvider wins; for example, TRUE
                    // yields true, and only a null value falls back to AppSettings.
                    Boolean bool3 = ConfigProvider.getInstance().collectionEnabled;
                    taskCompletionSource3.setResult(bool3 != null ? bool3.booleanValue() : AppSettings.getInstance().isCollectionEnabled());
                    return;
                } catch (Exception e7) {
                    taskCompletionSource3.setException(e7);
                    return;
                }
            case 8:
                try {
                    this.taskCompletionSource.setResult(null);
                    return;
                } catch (Exception e8) {
                    this.taskCompletionSource.setException(e8);
                    return;
                }
            default:
                // Any type other than 0 to 8 lands here, and no catch guards this call.
                FlutterFirebasePluginRegistry.a(this.taskCompletionSource);
                return;
        }
    }
}
