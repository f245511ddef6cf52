// Stand-in for the Flutter engine's platform view (the engine is not served): a native view that
// the Dart side embeds.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
