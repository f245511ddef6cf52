package com.google.android.gms.internal.ads;

import app.tasks.TaskSource;
import futures.ListenableTask;

/**
 * Stand-in for the Google Mobile Ads SDK's internal task helper (not served by any registry):
 * a.a makes the task of a source, and runs nothing.
 */
public final class hc_2 {
    public static final hc_2 a = new hc_2();

    public ListenableTask a(TaskSource source) {
        return new ListenableTask(source);
    }
}
