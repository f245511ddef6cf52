package app.parcel

/** The settings a device-info loader is made with; callers only pass it on. */
class LoaderConfig
