package scheduling

/** Uploads the stored events; [eventStore] holds them. */
class Uploader(@JvmField val eventStore: Any?)
