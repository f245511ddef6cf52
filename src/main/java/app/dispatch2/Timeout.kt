package app.dispatch2

/** A time limit in milliseconds (ads.vast2.CompanionImageCallback.initTimeouts makes two of 3000 ms). */
class Timeout(@JvmField val millis: Long)
