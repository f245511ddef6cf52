package com.pridalio.android.paycologin.http.exception;

/**
 * Internal HTTP 통신 예외
 *
 */
public class HttpException extends Exception {
    /**
     * A fixed serial version keeps serialized instances readable across builds.
     */
    private static final long serialVersionUID = 213334397944733037L;

    /**
     * Constructs a new HttpException
     */
    public HttpException() {
        super();
    }

    /**
     * Constructs a new HttpException with the specified detail message.
     *
     * @param message the detail message
     */
    public HttpException(String message) {
        super(message);
    }
}
