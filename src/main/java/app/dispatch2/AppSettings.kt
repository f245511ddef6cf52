package app.dispatch2

/** Settings that TaskCallable's kind 0 loads off the caller's thread; load gives what was loaded. */
interface AppSettings {
    fun load(): Any?
}
