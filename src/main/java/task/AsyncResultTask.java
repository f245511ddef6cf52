/*
 * Base for background tasks that share one callback object (store) and, once finished, advance an
 * optional listener. onPostExecute passes the result to deliverResult. Subclasses override
 * deliverResult to use the string and then call this base version.
 */
package task;

import android.os.AsyncTask;

import ads.vast2.CompanionImageCallback;
import support.security.BiometricAuthenticator;

public abstract class AsyncResultTask extends AsyncTask<Object, Void, String> {
    /**
     * Set by the caller; while it is null, finishing a task advances nothing.
     */
    public BiometricAuthenticator listener;
    public final CompanionImageCallback store;

    public AsyncResultTask(CompanionImageCallback companionImageCallback) {
        this.store = companionImageCallback;
    }

    public void deliverResult(String str) {
        // The result string is ignored here. setThird(null) always runs before runNext.
        BiometricAuthenticator biometricAuthenticator = this.listener;
        if (biometricAuthenticator != null) {
            biometricAuthenticator.setThird(null);
            biometricAuthenticator.runNext();
        }
    }

    @Override // android.os.AsyncTask
    public void onPostExecute(String str) {
        deliverResult(str);
    }
}
