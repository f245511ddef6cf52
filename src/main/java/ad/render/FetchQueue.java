/*
 * Coordinates one shared fetch across callers through static state guarded by lock. The first
 * caller sets fetching, registers its listener and starts a ResponseParser task. Callers arriving
 * while fetching is set are added to callbacks, and once fetched is set (with fetching clear) they
 * are answered at once.
 */
package ad.render;

import java.util.ArrayList;

import com.naver.gfpsdk.internal.provider.AdMuteFeedback;

import app.ads.support2.ResponseParser;
import app.dispatch3.FetchTask;
import app.dispatch3.SharedHandler;
import java.util.Collections;
import java.util.Map;

public abstract class FetchQueue {
    public static boolean fetching;
    public static boolean fetched;
    public static final ArrayList<AdMuteFeedback> reasons;
    public static final Object lock;
    public static final ArrayList<FetchListener> callbacks;

    static {
        reasons = new ArrayList<>();
        lock = new Object();
        callbacks = new ArrayList<>();
    }

    public static final void whenFetched(FetchListener callback) {
        synchronized (FetchQueue.lock) {
            if (FetchQueue.fetching) {
                FetchQueue.callbacks.add(callback);
            } else if (FetchQueue.fetched) {
                // Runs on the caller's thread while lock is still held.
                callback.onFetchCompleted();
            } else {
                FetchQueue.fetching = true;
                FetchQueue.callbacks.add(callback);
                Map<String, Object> scheduler = Collections.emptyMap();
                new ResponseParser(new FetchTask(24), null, scheduler, 3).execute(new SharedHandler(24));
            }
        }
    }
}
