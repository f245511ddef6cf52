/*
 * Each instance gets a fresh completion source at construction, so whoever waits on it can observe
 * when handling of its intent ends.
 */
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Holds an intent together with a TaskCompletionSource. */
public final class IntentTask {
  public final Intent intent;
  public final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

  public IntentTask(Intent intent) {
    this.intent = intent;
  }
}
