package app.ads.support

/** A component's worker; verify checks it may run now. */
interface Worker {
    fun verify()
}
