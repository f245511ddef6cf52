package refs

/** Holds the last [wrapper] made by AdUtils.getOrCreateDatabaseWrapper, so one database keeps one wrapper. */
class DatabaseRefHolder(var wrapper: Any?)
