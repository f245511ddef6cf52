package transport

/** Where a batch of events is uploaded to. */
interface Destination
