/*
 * Base video ad exception that carries an integer error type and error code beside a message or a
 * cause.
 */
package com.naver.ads.video

open class VideoAdError : Exception {
    val errorType: Int
    val errorCode: Int

    constructor(errorType: Int, errorCode: Int, message: String?) : super(message) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    constructor(errorType: Int, errorCode: Int, throwable: Throwable?) : super(throwable) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    constructor(errorCode: Int, message: String?, throwable: Throwable?) : super(
        message,
        throwable
    ) {
        // This constructor takes no type argument, so it always records type 1 and keeps both the
        // message and the cause.
        val errorType = 1
        this.errorType = errorType
        this.errorCode = errorCode
    }
}
