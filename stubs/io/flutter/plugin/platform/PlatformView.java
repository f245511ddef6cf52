// Stand-in for the Flutter engine: a native view that the Dart side embeds by view type.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
