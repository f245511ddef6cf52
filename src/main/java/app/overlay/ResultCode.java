/*
 * Result codes returned by the login screens. toResultCode adds 49942 to the offset, so
 * AGREEMENT_SUCCESS gives 49945, the value the agreement callback sets.
 */
package app.overlay;

public enum ResultCode {
    SIMPLE_ACCOUNT_FAIL(0, 200),
    LOGIN_FAIL(1, 201),
    JOIN_FAIL(2, 202),
    AGREEMENT_SUCCESS(3, 203),
    VIEW_LOGOUT_SUCCESS(4, 204),
    VIEW_LOGOUT_FAIL(5, 205),
    ONETIME_SUCCESS(6, 2000),
    JOIN_PAYCOAPP_SUCCESS(7, 2001),
    JOIN_THIRD_SDK_SUCCESS(8, 2002),
    ENV_MATCH_FAIL(9, 2003);

    private static final int CALLBACK_RESPONSE_CODE_OFFSET = 49942;
    private final int oldResultCode;
    private final int offset;

    ResultCode(int i, int i2) {
        this.offset = i;
        this.oldResultCode = i2;
    }

    /**
     * Depends only on offset; oldResultCode does not enter the result.
     */
    public final int toResultCode() {
        return this.offset + CALLBACK_RESPONSE_CODE_OFFSET;
    }
}
