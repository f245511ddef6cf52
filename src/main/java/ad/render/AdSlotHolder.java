/*
 * A PlayerWrapper whose getEvents always returns the one CallbackHandler built in the constructor
 * and tied to this instance.
 */
package ad.render;

import app.bridge.PlayerWrapper;
import app.bridge3.CallbackHandler;
import app.info.AppInfo2;

public final class AdSlotHolder extends PlayerWrapper {
    public final CallbackHandler factory;

    public AdSlotHolder(AppInfo2 context) {
        super(context, 14);

        this.factory = new CallbackHandler(this, 18);
    }

    @Override
    public final CallbackHandler getEvents() {
        return this.factory;
    }
}
