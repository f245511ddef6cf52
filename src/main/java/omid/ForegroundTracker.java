/*
 * Singleton ForegroundListener that records when the app moves from background to foreground and,
 * while active, gives a copy of that time to the publisher of every view session in
 * SessionRegistry. The foreground flag keeps the last reported state, so only a false-to-true
 * change counts.
 */
package omid;

import com.google.android.gms.internal.ads.Is;

import adsession.AdSession;
import app.platform.StubHandler;
import publisher.SessionStatePublisher;

import java.util.Collections;
import java.util.Date;
import java.util.Iterator;

public final class ForegroundTracker implements ForegroundListener {
    public static final ForegroundTracker INSTANCE;
    public StubHandler lock;
    public Date lastUpdate;
    public Is visibilityListener;
    public boolean foreground;
    public boolean active;

    static {
        Is listener = new Is(1);
        ForegroundTracker foregroundTracker = new ForegroundTracker();
        foregroundTracker.lock = new StubHandler(18);
        foregroundTracker.visibilityListener = listener;
        INSTANCE = foregroundTracker;
    }

    // On a switch to the foreground, passes the new time to every view session while active.
    @Override // omid.ForegroundListener
    public final void onForegroundChanged(boolean isForeground) {
        if (!this.foreground && isForeground) {
            // getClass() throws NullPointerException if lock is null; its result is not used.
            this.lock.getClass();
            Date date = new Date();
            Date date2 = this.lastUpdate;
            // lastUpdate only moves forward: a new Date that is not after the stored one leaves it
            // and the sessions unchanged.
            if (date2 == null || date.after(date2)) {
                this.lastUpdate = date;
                if (this.active) {
                    Iterator it = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.viewSessions).iterator();
                    while (it.hasNext()) {
                        AdSession adSession = (AdSession) it.next();
                        SessionStatePublisher publisher = adSession.publisher;
                        Date date3 = this.lastUpdate;
                        // Each publisher gets its own clone, so changing it cannot alter
                        // lastUpdate or another session's copy.
                        publisher.setLastActivity(date3 != null ? (Date) date3.clone() : null);
                    }
                }
            }
        }
        // Stored on every call, so a second true in a row skips the block above.
        this.foreground = isForeground;
    }
}
