/*
 * Request codes for starting the login screens. toRequestCode adds 41750 to the offset, so JOIN
 * gives 41751.
 */
package app.overlay;

public enum RequestCode {
    LOGIN(0, 100),
    JOIN(1, 101),
    AGREEMENT(2, 102),
    VIEW_LOGOUT(3, 103),
    ONETIME(4, 1000);

    private static final int CALLBACK_REQUEST_CODE_OFFSET = 41750;
    private final int offset;
    private final int oldRequestCode;

    RequestCode(int i, int i2) {
        this.offset = i;
        this.oldRequestCode = i2;
    }

    /**
     * Depends only on offset; oldRequestCode does not enter the result.
     */
    public final int toRequestCode() {
        return this.offset + CALLBACK_REQUEST_CODE_OFFSET;
    }
}
