/*
 * Background task that sends a JSON view-state payload to ad sessions whose ids are in a fixed
 * set. In mode 0 it always serializes the payload and marks matching sessions not visible. In any
 * other mode it skips delivery when the payload equals the one last stored in the shared callback
 * object; otherwise it stores the payload and marks matching sessions visible. In both modes the
 * base class then advances the listener.
 */
package task;

import android.text.TextUtils;

import com.bumptech.glide.e_2;

import io.sentry.m_2;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

import adsession.AdSession;
import adstate.AdState;
import json.JsonUtils;
import registry.AdSessionRegistry;

import ads.vast2.CompanionImageCallback;

public final class ViewStateTask extends AsyncResultTask {
    /**
     * 0 selects the not-visible path. Every other value takes the default, visible path in all
     * three overrides.
     */
    public final int mode;
    public final HashSet allowedIds;
    public final JSONObject payload;
    public final long timeThreshold;

    public ViewStateTask(CompanionImageCallback companionImageCallback, HashSet hashSet, JSONObject jSONObject, long threshold, int mode) {
        super(companionImageCallback);
        this.mode = mode;
        // Copied, so later changes to the caller's set do not change which sessions this task
        // updates.
        this.allowedIds = new HashSet(hashSet);
        this.payload = jSONObject;
        this.timeThreshold = threshold;
    }

    @Override // task.AsyncResultTask
    public final void deliverResult(String str) {
        switch (this.mode) {
            case 0:
                AdSessionRegistry registry = AdSessionRegistry.instance;
                if (registry != null) {
                    // The registry's live session collection is read through an unmodifiable view,
                    // and sessions whose ids are not in allowedIds are skipped.
                    for (Object item : Collections.unmodifiableCollection(registry.sessions)) {
                        AdSession session = (AdSession) item;
                        if (this.allowedIds.contains(session.id)) {
                            m_2 tracker = session.stateTracker;
                            // Updated only when timeThreshold is at least the tracker's a value
                            // and the state is not already not-visible, so repeated deliveries do
                            // not resend it.
                            if (this.timeThreshold >= tracker.a && tracker.d != AdState.AD_STATE_NOTVISIBLE) {
                                tracker.d = AdState.AD_STATE_NOTVISIBLE;
                                e_2.a(tracker.g(), "setNativeViewHierarchy", str);
                            }
                        }
                    }
                }
                // Runs even when no session matched, so the listener chain always advances.
                super.deliverResult(str);
                return;
            default:
                // A null or empty result, which doInBackground returns for an unchanged payload,
                // skips the session update but still advances the listener.
                if (!TextUtils.isEmpty(str)) {
                    AdSessionRegistry registry2 = AdSessionRegistry.instance;
                    if (registry2 != null) {
                        for (Object item2 : Collections.unmodifiableCollection(registry2.sessions)) {
                            AdSession session2 = (AdSession) item2;
                            if (this.allowedIds.contains(session2.id)) {
                                m_2 tracker2 = session2.stateTracker;
                                // Unlike mode 0, the current state is not checked, so a changed
                                // payload is resent to sessions that are already visible.
                                if (this.timeThreshold >= tracker2.a) {
                                    tracker2.d = AdState.AD_STATE_VISIBLE;
                                    e_2.a(tracker2.g(), "setNativeViewHierarchy", str);
                                }
                            }
                        }
                    }
                }
                super.deliverResult(str);
                return;
        }
    }

    @Override // android.os.AsyncTask
    public final String doInBackground(Object... objArr) {
        switch (this.mode) {
            case 0:
                // Mode 0 never compares with the stored payload and leaves it unchanged.
                return this.payload.toString();
            default:
                CompanionImageCallback companionImageCallback = this.store;
                JSONObject jSONObject = (JSONObject) companionImageCallback.owner;
                JSONObject jSONObject2 = this.payload;
                // Nothing to deliver when the payload did not change
                if (JsonUtils.isEqual(jSONObject2, jSONObject)) {
                    return null;
                }
                // Stored before delivery, so a later task with an equal payload returns null and
                // delivers nothing.
                companionImageCallback.owner = jSONObject2;
                return jSONObject2.toString();
        }
    }

    @Override // task.AsyncResultTask, android.os.AsyncTask
    public final void onPostExecute(String str) {
        switch (this.mode) {
            case 0:
                super.onPostExecute(str);
                return;
            default:
                super.onPostExecute(str);
                return;
        }
    }
}
