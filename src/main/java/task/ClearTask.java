/*
 * Background task that clears the payload kept in the shared callback object, so the next
 * comparison starts from null.
 */
package task;

import ads.vast2.CompanionImageCallback;

public final class ClearTask extends AsyncResultTask {
    @Override // android.os.AsyncTask
    public final String doInBackground(Object... objArr) {
        this.store.owner = null;
        return null;
    }

    public ClearTask(CompanionImageCallback companionImageCallback) {
        super(companionImageCallback);
    }
}
