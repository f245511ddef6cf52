package app.ads.support2

/** Told of the device's memory events: the trim level, or null for low memory (MemoryTrimListener). */
interface DeviceEventReporter {
    fun onMemoryEvent(level: Int?)
}
