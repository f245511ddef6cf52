/*
 * The message constructor records type 2; the cause constructor passes the caller's type through.
 */
package com.naver.ads.video

class VideoAdPlayError : VideoAdError {

    constructor(errorCode: Int, message: String?) : super(2, errorCode, message)

    constructor(errorType: Int, errorCode: Int, throwable: Throwable?) : super(errorType, errorCode, throwable)
}
