/*
 * Load-failure exception whose constructors all record error type 1; the cause-only constructor
 * also sets error code 1.
 */
package com.naver.ads.video

class VideoAdLoadError : VideoAdError {

    constructor(errorCode: Int, message: String?) : super(1, errorCode, message)

    constructor(throwable: Throwable?) : super(1, 1, throwable)

    constructor(errorCode: Int, message: String?, throwable: Throwable?) : super(
        errorCode,
        message,
        throwable
    )
}
