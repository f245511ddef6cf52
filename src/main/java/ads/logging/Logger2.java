/*
 * Singleton that forwards each message to LogSink.INSTANCE.e.
 */
package ads.logging;

import log.LogSink;

public final class Logger2 {
    public static final Logger2 INSTANCE = new Logger2();

    public final void log(String message) {
        LogSink.INSTANCE.e(message);
    }
}
