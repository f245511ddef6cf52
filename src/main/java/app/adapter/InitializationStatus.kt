package app.adapter

/** Where a provider's own SDK initialization stands. */
enum class InitializationStatus {
    NOT_SUPPORT_INITIALIZATION
}
