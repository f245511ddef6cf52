/*
 * Singleton subclass of Is that pushes a foreground or background state to the omidBridge script
 * of each registered session, and reports whether any view session's view has window focus. Both
 * read SessionRegistry lists through unmodifiable views.
 */
package omid;

import android.view.View;

import com.google.android.gms.internal.ads.Is;

import adsession.AdSession;
import publisher.SessionStatePublisher;

import java.util.Collections;
import java.util.Iterator;

public final class ForegroundObserver extends Is {
    public static final ForegroundObserver INSTANCE;

    static {
        INSTANCE = new ForegroundObserver(1);
    }

    @Override // com.google.android.gms.internal.ads.Is
    public final void a(boolean z) {
        // Sessions whose publisher WebView reference has been cleared are skipped; the others get
        // setState with "foregrounded" or "backgrounded".
        Iterator it = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions).iterator();
        while (it.hasNext()) {
            SessionStatePublisher publisher = ((AdSession) it.next()).publisher;
            if (publisher.webViewRef.get() != null) {
                String state = z ? "foregrounded" : "backgrounded";
                OmidScriptRunner.INSTANCE.invokeOmidBridge(publisher.getWebView(), "setState", state);
            }
        }
    }

    @Override // com.google.android.gms.internal.ads.Is
    public final boolean d() {
        // Returns true at the first view session whose view still exists and has window focus;
        // returns false for an empty list or when none qualifies.
        Iterator it = Collections.unmodifiableCollection(SessionRegistry.INSTANCE.viewSessions).iterator();
        while (it.hasNext()) {
            View view = (View) ((AdSession) it.next()).viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }

    public ForegroundObserver(int i) {
        super(i);
    }
}
