// Stand-in for the firebase_core Flutter plugin's generated messages (a plugin of the Flutter side,
// not served): only FlutterError, the error a platform call answers with (AdUtils.errorToList), and
// Result, the answer a task-backed call gets (CallbackAdapter's task listener).
package io.flutter.plugins.firebase.core;

public final class GeneratedAndroidFirebaseCore {
    private GeneratedAndroidFirebaseCore() {
    }

    public static class FlutterError extends RuntimeException {
        public final String code;
        public final Object details;

        public FlutterError(String code, String message, Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }
}
