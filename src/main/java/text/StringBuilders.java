/*
 * Two static helpers: newBuilder wraps the start text in a fresh StringBuilder, and
 * newBuilderAppending returns both texts joined.
 */
package text;

/** String-building helpers. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String newBuilderAppending(String start, String end) {
        return start + end;
    }
}
