package listeners

/** A listener Dispatcher.addListener keeps; ConsumerStub is an empty one. */
interface Listener
