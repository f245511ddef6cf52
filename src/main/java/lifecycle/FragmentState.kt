package lifecycle

/** A step of a fragment's lifecycle as FragmentLifecycleLogger reports it. */
enum class FragmentState {
    ATTACHED,
    CREATED,
    VIEW_CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    SAVE_INSTANCE_STATE,
    VIEW_DESTROYED,
    DESTROYED,
    DETACHED,
}
