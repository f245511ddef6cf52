package adcore

/** Marks the resolved VAST values (ads, icons) that carry their own tracking URL templates. */
interface AdMetadata
