/*
 * Carries out one plugin call on a background thread and reports its outcome through a
 * TaskCompletionSource. Arguments are read by name from the map, checked for null and cast to the
 * expected type. They are then either handed to the crash-reporting core taken from
 * FirebaseRegistry or passed to FirebaseMessaging. Every branch wraps its work in a try that
 * catches Exception and passes it to setException, so a caller waiting on the completion's task
 * gets the failure instead of waiting forever. Branches that submit to core.executors.main finish
 * without waiting for the submitted work, while the topic branches block until their messaging
 * task ends.
 */
package app.dispatch;

import app.appcore.AppSettings;
import app.common.BundleConverter;
import app.common.MessagingUtils;
import app.dispatch3.AnalyticsCore;
import app.core.IdentifierTask;
import app.dispatch3.LogMessageTask;
import app.dispatch3.PropertyTask;
import app.registry.FirebaseRegistry;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;
import java.util.Objects;

public final class MessagingTask implements Runnable {
    /**
     * Chooses the branch: 0 to 5 have fixed meanings, and any other value sends the whole argument
     * map as a message.
     */
    public final int type;
    /**
     * The keys read depend on type: "key" and "value", "message", "identifier", "topic",
     * "enabled", or the whole map for the default branch.
     */
    public final Map arguments;
    /**
     * Receives null when the branch's work succeeds, or the caught exception when it fails.
     */
    public final TaskCompletionSource completion;

    public MessagingTask(Map map, TaskCompletionSource taskCompletionSource, int i) {
        this.type = i;
        this.arguments = map;
        this.completion = taskCompletionSource;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0 -> {
                Map args = this.arguments;
                TaskCompletionSource source = this.completion;
                try {
                    Object key = args.get("key");
                    // A missing key becomes a NullPointerException, and a non-String value fails
                    // at the cast with ClassCastException; both are reported through the
                    // completion.
                    Objects.requireNonNull(key);
                    String keyText = (String) key;
                    Object value = args.get("value");
                    Objects.requireNonNull(value);
                    String valueText = (String) value;
                    AnalyticsCore core = FirebaseRegistry.getInstance().core;
                    // The property task is only queued, so a null result here means it was
                    // submitted, not that it has already run.
                    core.executors.main.submit(new PropertyTask(core, keyText, valueText, 0));
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
            case 1 -> {
                Map args = this.arguments;
                TaskCompletionSource source = this.completion;
                try {
                    Object message = args.get("message");
                    Objects.requireNonNull(message);
                    String messageText = (String) message;
                    AnalyticsCore core = FirebaseRegistry.getInstance().core;
                    // Dereferences core, so a null core fails here with NullPointerException
                    // before its start time is read.
                    core.getClass();
                    // Elapsed wall-clock time since core.startTime; for example, a start at 1,000
                    // ms and a current time of 4,500 ms passes 3,500 to LogMessageTask.
                    long elapsed = System.currentTimeMillis() - core.startTime;
                    core.executors.main.submit(new LogMessageTask(core, elapsed, messageText, 1));
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
            case 2 -> {
                Map args = this.arguments;
                TaskCompletionSource source = this.completion;
                try {
                    Object identifier = args.get("identifier");
                    Objects.requireNonNull(identifier);
                    String identifierText = (String) identifier;
                    AnalyticsCore core = FirebaseRegistry.getInstance().core;
                    // As with the other core branches, this only queues IdentifierTask and does
                    // not wait for it.
                    core.executors.main.submit(new IdentifierTask(0, core, identifierText));
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
            case 3 -> {
                Map args = this.arguments;
                TaskCompletionSource source = this.completion;
                try {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    Object topic = args.get("topic");
                    Objects.requireNonNull(topic);
                    String topicName = (String) topic;
                    messaging.getClass();
                    // The two topic branches differ only in this selector, 5 here and 4 in branch
                    // 5, so the number decides which topic operation the continuation performs.
                    com.zenvitec.selberen.benefit.presentation.feed.interstitial.a_2 continuation = new com.zenvitec.selberen.benefit.presentation.feed.interstitial.a_2(topicName, 5);
                    // Tasks.await blocks this thread until the continuation chained on messaging.h
                    // finishes, and turns a failed task into an ExecutionException caught below;
                    // Tasks.await also throws if it is called on the main thread.
                    Tasks.await(messaging.h.onSuccessTask(continuation));
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
            case 4 -> {
                Map args = this.arguments;
                TaskCompletionSource source = this.completion;
                try {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    Object enabled = args.get("enabled");
                    Objects.requireNonNull(enabled);
                    // Unboxes the argument, so a non-Boolean value throws ClassCastException.
                    boolean exportEnabled = (Boolean) enabled;
                    messaging.getClass();
                    AppSettings settings = AppSettings.getInstance();
                    settings.ensureActive();
                    // The flag is stored under "export_to_big_query" in the
                    // "com.google.firebase.messaging" preferences file; apply writes to disk
                    // asynchronously but updates the in-memory preferences at once.
                    settings.context.getSharedPreferences("com.google.firebase.messaging", 0).edit().putBoolean("export_to_big_query", exportEnabled).apply();
                    MessagingUtils.refresh(messaging.b, messaging.c, messaging.j());
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
            case 5 -> {
                Map args = this.arguments;
                TaskCompletionSource source = this.completion;
                try {
                    FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                    Object topic = args.get("topic");
                    Objects.requireNonNull(topic);
                    String topicName = (String) topic;
                    messaging.getClass();
                    com.zenvitec.selberen.benefit.presentation.feed.interstitial.a_2 continuation = new com.zenvitec.selberen.benefit.presentation.feed.interstitial.a_2(topicName, 4);
                    Tasks.await(messaging.h.onSuccessTask(continuation));
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
            // Any type other than 0 to 5 converts the whole argument map with
            // BundleConverter.toMessage and passes the result to the messaging h method.
            default -> {
                Map args = this.arguments;
                TaskCompletionSource source = this.completion;
                try {
                    FirebaseMessaging.getInstance().h(BundleConverter.toMessage(args));
                    source.setResult(null);
                } catch (Exception e) {
                    source.setException(e);
                }
            }
        }
    }
}
