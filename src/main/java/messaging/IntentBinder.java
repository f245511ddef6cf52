/*
 * Binder through which an in-process caller delivers an intent. It rejects calls from other UIDs
 * and runs the intent on the registry's executor. Completion is then reported through a listener
 * built around the originating IntentTask.
 */
package messaging;

import android.content.Intent;
import android.os.Binder;
import android.os.Process;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.bridge3.CallbackHandler;
import app.events.DatabaseRefHolder;
import executors.InlineExecutor;

public final class IntentBinder extends Binder {

  public final DatabaseRefHolder handler;

  public IntentBinder(DatabaseRefHolder handler) {
    this.handler = handler;
  }

  public final void handleIntent(IntentTask intentTask) {
    // Binding is limited to this app: a caller whose UID differs from this process's UID gets a
    // SecurityException before the intent is read.
    if (Binder.getCallingUid() != Process.myUid()) {
      throw new SecurityException("Binding only allowed within app");
    }
    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
      Log.d("FirebaseMessaging", "service received new intent via bind strategy");
    }

    Intent intent = intentTask.intent;

    NativeAdViewId registry = (NativeAdViewId) handler.target;
    registry.getClass();
    TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
    registry.executor.execute(
        new io.sentry.android.replay.x_2(
            registry,
            intent,
            4,
            taskCompletionSource));
    // The completion listener receives the original IntentTask, which ties the executor's result
    // back to the caller's request.
    taskCompletionSource
        .getTask()
        .addOnCompleteListener(
            new InlineExecutor(0), (com.google.android.gms.tasks.OnCompleteListener) new CallbackHandler(intentTask, 8));
  }
}
