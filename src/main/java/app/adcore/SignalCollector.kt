package app.adcore

/** Collects the registered ad adapters' signals for a request and hands them to the callback its [callbackHolder] holds. */
class SignalCollector(@JvmField val callbackHolder: Holder) {
    /** Holds the callback the collected signals go to. */
    class Holder(@JvmField var callback: Any?)
}
