/*
 * Abstract contract for one ad: readiness, ad id, ad type, visibility and closing.
 */
package ads2;

public abstract class AdController {

    public abstract boolean isReady();
    public abstract String getAdId();
    public abstract String getAdType();
    public abstract boolean isVisible();
    public abstract void close();
}
