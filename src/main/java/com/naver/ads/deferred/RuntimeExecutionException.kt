package com.naver.ads.deferred

/** Thrown on reading the result of a deferred that failed; [cause] is its exception. */
class RuntimeExecutionException(cause: Throwable) : RuntimeException(cause)
