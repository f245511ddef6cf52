package media.video;

import base.StateHolder;

import android.view.Surface;

/**
 * Mutable holder that pairs a Surface with an active flag, built through StateHolder(0).
 */
public final class SurfaceState extends StateHolder {
    public Surface surface;
    public boolean active;

    public SurfaceState() {
        super(0);
    }
}
