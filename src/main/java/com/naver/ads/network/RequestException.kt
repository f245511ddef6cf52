package com.naver.ads.network

/** The server answered an SDK request with an error status. */
class RequestException(@JvmField val statusCode: Int) : Exception("Server returned an error. [$statusCode]")
