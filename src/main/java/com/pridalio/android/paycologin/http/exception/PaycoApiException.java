package com.pridalio.android.paycologin.http.exception;

/**
 * PAYCO Server API 에서 정의한 Exception
 *
 */
public class PaycoApiException extends Exception {
    /**
     * No constructors are declared, so only the implicit no-argument one exists.
     */
    private static final long serialVersionUID = -6326302913275165062L;
}
