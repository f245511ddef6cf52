// Stand-in for the Flutter engine (not served by any registry): the "flutter/platform" channel's
// value types that the app's copy of its parsing handler (io.sentry.h1_2) reads. Each enum value
// carries the name the Dart side sends.
package io.flutter.embedding.engine.systemchannels;

/**
 * Unlike Flutter's PlatformChannel, this stub has no channel object, constructor or message
 * parsing, only the value types and the handler interface. Its PlatformMessageHandler declares
 * just three calls (overlays, UI mode and overlay style), while Flutter's interface also declares
 * others, such as system sounds, haptic feedback, preferred orientations and clipboard access.
 */
public class PlatformChannel {
    public enum Brightness {
        LIGHT("Brightness.light"),
        DARK("Brightness.dark");

        private final String encodedName;

        Brightness(String encodedName) {
            this.encodedName = encodedName;
        }

        public static Brightness fromValue(String encodedName) throws NoSuchFieldException {
            for (Brightness value : values()) {
                if (value.encodedName.equals(encodedName)) return value;
            }
            throw new NoSuchFieldException("No such Brightness: " + encodedName);
        }
    }

    public enum SystemUiOverlay {
        TOP_OVERLAYS("SystemUiOverlay.top"),
        BOTTOM_OVERLAYS("SystemUiOverlay.bottom");

        private final String encodedName;

        SystemUiOverlay(String encodedName) {
            this.encodedName = encodedName;
        }

        public static SystemUiOverlay fromValue(String encodedName) throws NoSuchFieldException {
            for (SystemUiOverlay value : values()) {
                if (value.encodedName.equals(encodedName)) return value;
            }
            throw new NoSuchFieldException("No such SystemUiOverlay: " + encodedName);
        }
    }

    public enum SystemUiMode {
        LEAN_BACK("SystemUiMode.leanBack"),
        IMMERSIVE("SystemUiMode.immersive"),
        IMMERSIVE_STICKY("SystemUiMode.immersiveSticky"),
        EDGE_TO_EDGE("SystemUiMode.edgeToEdge");

        private final String encodedName;

        SystemUiMode(String encodedName) {
            this.encodedName = encodedName;
        }

        public static SystemUiMode fromValue(String encodedName) throws NoSuchFieldException {
            for (SystemUiMode value : values()) {
                if (value.encodedName.equals(encodedName)) return value;
            }
            throw new NoSuchFieldException("No such SystemUiMode: " + encodedName);
        }
    }

    /** The system bars' colours and icon brightness; a null field leaves that setting as it is. */
    public static class SystemChromeStyle {
        public final Integer statusBarColor;
        public final Brightness statusBarIconBrightness;
        public final Boolean systemStatusBarContrastEnforced;
        public final Integer systemNavigationBarColor;
        public final Brightness systemNavigationBarIconBrightness;
        public final Integer systemNavigationBarDividerColor;
        public final Boolean systemNavigationBarContrastEnforced;

        public SystemChromeStyle(Integer statusBarColor, Brightness statusBarIconBrightness,
                Boolean systemStatusBarContrastEnforced, Integer systemNavigationBarColor,
                Brightness systemNavigationBarIconBrightness, Integer systemNavigationBarDividerColor,
                Boolean systemNavigationBarContrastEnforced) {
            this.statusBarColor = statusBarColor;
            this.statusBarIconBrightness = statusBarIconBrightness;
            this.systemStatusBarContrastEnforced = systemStatusBarContrastEnforced;
            this.systemNavigationBarColor = systemNavigationBarColor;
            this.systemNavigationBarIconBrightness = systemNavigationBarIconBrightness;
            this.systemNavigationBarDividerColor = systemNavigationBarDividerColor;
            this.systemNavigationBarContrastEnforced = systemNavigationBarContrastEnforced;
        }
    }

    /** Carries out the system chrome calls that the "flutter/platform" channel's handler has parsed. */
    public interface PlatformMessageHandler {
        void showSystemOverlays(java.util.List<SystemUiOverlay> overlays);

        void showSystemUiMode(SystemUiMode mode);

        void setSystemUiOverlayStyle(SystemChromeStyle style);
    }
}
