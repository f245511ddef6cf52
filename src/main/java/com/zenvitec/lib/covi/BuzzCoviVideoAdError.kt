package com.zenvitec.lib.covi

/**
 * Describes an error of a video ad.
 */
public data class BuzzCoviVideoAdError(
    /**
     * Returns the type of the error.
     */
    val type: ErrorType, 

    /**
     * Returns the message about the error.
     */
    val message: String?, 

    /**
     * Returns the cause of the error.
     */
    val cause: Throwable? 
) {
    /**
     * The type of the error.
     */
    public enum class ErrorType {

        /**
         * No ad available.
         */
        NOFILL,

        /**
         * An error caused by invalid parameters.
         */
        INVALID_PARAMETER,

        /**
         * Timeout.
         */
        TIMEOUT,

        /**
         * Unknown error.
         */
        UNKNOWN,
    }
}
