package processor

/**
 * What reworks each resolved VAST ad before it is played (VastLoader.adProcessor, unset by default);
 * AdLoadCallable hands it with its [config] to measurement.z1.c.
 */
interface ResolvedAdProcessor {
    val config: Any?
}
