/*
 * Callback base that receives each AdEvent through its one abstract onEvent method.
 */
package vast;

import ads.companion.AdEvent;

public abstract class AdEventHandler {

    public abstract void onEvent(AdEvent event);
}
