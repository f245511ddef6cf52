package io.sentry.metrics

/** EncodedMetrics' buckets (sentry 7.22.5 keeps getBuckets package-private), read by TaskCallable kind 10. */
val EncodedMetrics.bucketMap: Map<Long, Map<String, Metric>> get() = buckets
