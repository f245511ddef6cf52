/*
 * Reacts to foreground changes by driving one of two tree walkers chosen by type: type 0 drives
 * walker.TreeWalker, and every other type drives walker2.TreeWalker. createPrimary and
 * createSecondary each build their instance on first call and return that same one afterwards,
 * each with its own pair of delegates.
 */
package omid;

import app.misc.MiscHelper;

import app.dispatch3.SharedHandler;

import app.platform.ConsumerStub;
import parser.ResultParser;
import volume.VolumeListener;

import android.database.ContentObserver;
import android.os.Handler;

public final class StateListener implements ForegroundListener, VolumeListener {
    public ContentObserver contentObserver;
    public Object pendingValue;
    public final int type;
    public float volume;
    public final Object primaryDelegate;
    public final Object secondaryDelegate;
    /**
     * Each stays null until the first call to createPrimary or createSecondary respectively.
     */
    public static StateListener primaryInstance = null;
    public static StateListener secondaryInstance = null;

    public StateListener(int type, Object primaryDelegate, Object secondaryDelegate) {
        this.type = type;
        this.volume = 0.0f;
        this.primaryDelegate = primaryDelegate;
        this.secondaryDelegate = secondaryDelegate;
    }

    public static StateListener createPrimary() {
        if (primaryInstance == null) {
            // Type 0 is paired with ResultParser and ConsumerStub as delegates, while
            // createSecondary uses type 1 with SharedHandler and MiscHelper.
            primaryInstance = new StateListener(0, new ResultParser(16), new ConsumerStub(15));
        }
        return primaryInstance;
    }

    public static StateListener createSecondary() {
        if (secondaryInstance == null) {
            secondaryInstance = new StateListener(1, new SharedHandler(22), new MiscHelper(22));
        }
        return secondaryInstance;
    }

    // Starts the tree walker of this type in the foreground and stops it in the background.
    @Override // omid.ForegroundListener
    public final void onForegroundChanged(boolean isForeground) {
        // Only 0 is matched explicitly, so type 1 and any other value take the default branch to
        // walker2.
        switch (this.type) {
            case 0:
                if (isForeground) {
                    // getClass() on INSTANCE only throws if it is null; start(), handler and
                    // tickRunnable are static, so the instance is not otherwise used.
                    walker.TreeWalker.INSTANCE.getClass();
                    walker.TreeWalker.start();
                } else {
                    walker.TreeWalker.INSTANCE.getClass();
                    Handler handler = walker.TreeWalker.handler;
                    // A null handler means the walker has no handler to cancel, so a repeated
                    // background call does nothing; clearing the field afterwards makes the next
                    // background call a no-op as well.
                    if (handler != null) {
                        handler.removeCallbacks(walker.TreeWalker.tickRunnable);
                        walker.TreeWalker.handler = null;
                    }
                }
                return;
            default:
                if (isForeground) {
                    walker2.TreeWalker.INSTANCE.getClass();
                    walker2.TreeWalker.start();
                } else {
                    walker2.TreeWalker.INSTANCE.getClass();
                    Handler handler2 = walker2.TreeWalker.handler;
                    // Same stop sequence as type 0, applied to walker2's static handler and tick
                    // callback.
                    if (handler2 != null) {
                        handler2.removeCallbacks(walker2.TreeWalker.tickRunnable);
                        walker2.TreeWalker.handler = null;
                    }
                }
                return;
        }
    }
}
