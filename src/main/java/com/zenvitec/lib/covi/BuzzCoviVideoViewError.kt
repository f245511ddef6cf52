package com.zenvitec.lib.covi

/**
 * Describes an error of a video view.
 *
 * @property type the type of the error.
 * @property message the message about the error.
 * @property cause the cause of the error.
 */
public data class BuzzCoviVideoViewError(
    val type: ErrorType, 
    val message: String?, 
    val cause: Throwable?, 
) {

    /**
     * The type of the error.
     */
    public enum class ErrorType {
        /**
         * Unknown error.
         */
        UNKNOWN,
    }
}
