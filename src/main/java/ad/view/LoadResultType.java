/*
 * Load outcome codes printed as their number, so NO_FILL prints "2"; ERROR is 0, not its ordinal
 * 3.
 */
package ad.view;

public enum LoadResultType {
    NORMAL(1),
    NO_FILL(2),
    TIMEOUT(3),
    ERROR(0);

    public final int code;

    LoadResultType(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        return String.valueOf(code);
    }
}
