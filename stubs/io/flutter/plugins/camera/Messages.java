// Stand-in for the Flutter camera plugin's generated messages (not served by any registry): the
// error a platform call answers with, carrying Pigeon's code, message and details.
package io.flutter.plugins.camera;

public class Messages {
    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }
}
