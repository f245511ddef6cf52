/*
 * Two authentication strengths, each with an int code: WEAK is 0 and STRONG is 1.
 */
package app.threading;

public enum AuthStrength {
    WEAK(0),
    STRONG(1);

    public final int value;

    AuthStrength(int i) {
        this.value = i;
    }
}
