/*
 * Singleton holding two shared, unsynchronized lists of ad sessions, which the foreground classes
 * read through unmodifiable views.
 */
package omid;

import java.util.ArrayList;

public final class SessionRegistry {
    public static final SessionRegistry INSTANCE;
    public final ArrayList sessions = new ArrayList();
    public final ArrayList viewSessions = new ArrayList();

    static {
        INSTANCE = new SessionRegistry();
    }
}
