/*
 * Callback receiving one flag whenever the foreground state changes.
 */
package omid;

public interface ForegroundListener {
    void onForegroundChanged(boolean z);
}
