/*
 * Base for ads that expire a set time after loading and hand binding and media info to a
 * BaseNativeAdRenderer. The constructor stamps loadedAt with the current time. load replaces that
 * stamp with Long.MAX_VALUE, which isExpired treats as never expiring, and then binds the source.
 * buildInfo reads the source's active renderer for its type, aspect ratio and size info.
 */
package ad.render;

import android.content.Context;

import java.util.ArrayList;

import ads2.GfpMediaDataImpl;
import app.adapter.AdType;
import app.dispatch6.MultiHandler;
import app.replay.AdBase;

public abstract class TimedAd extends AdBase {
    public final AdType type;
    public final long ttlMillis;
    public final String slotId;
    public final BaseNativeAdRenderer source;

    public TimedAd(AdRequestBundle request, AdType type, long ttlMillis, String slotId, BaseNativeAdRenderer source) {
        super(request, 2);

        this.type = type;
        this.ttlMillis = ttlMillis;
        this.slotId = slotId;
        this.source = source;

        this.loadedAt = System.currentTimeMillis();
        ArrayList<Object> loadTrackers = new ArrayList<>();
    }

    public final boolean isExpired() {
        long ttl = this.ttlMillis;
        long loadedAt = this.loadedAt;
        // A zero or negative ttl disables expiry; for example, a ttl of 60000 with loadedAt at
        // 1000 expires once the clock passes 61000.
        return ttl > 0L && loadedAt != Long.MAX_VALUE && System.currentTimeMillis() - loadedAt > ttl;
    }

    public long loadedAt;

    public final AdBase getSource() {
        return this.source;
    }

    public final void load(Context context, NativeSimpleAdRenderingOptions options) {
        loadedAt = Long.MAX_VALUE;

        MultiHandler listener = new MultiHandler(this, 25);

        this.getSource().bind(context, options, listener);
    }

    public final GfpMediaDataImpl buildInfo() {
        final BaseNativeAdRenderer renderer = this.source;
        BaseAdRenderer active = renderer.getActiveRenderer();
        // With no active renderer, the result is type 4, aspect ratio -1 and null size info.
        int rendererType = active == null ? 0 : active.getType();

        return new GfpMediaDataImpl(
                // Falls back to type 4 when no renderer type is available
                rendererType == 0 ? 4 : rendererType,
                renderer.getActiveRenderer() == null ? -1F : renderer.getActiveRenderer().getAspectRatio(),
                renderer.getActiveRenderer() == null ? null : renderer.getActiveRenderer().getSizeInfo()
        );
    }
}
