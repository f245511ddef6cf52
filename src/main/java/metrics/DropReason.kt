package metrics

/** Why events were dropped. */
enum class DropReason { MESSAGE_TOO_OLD }
