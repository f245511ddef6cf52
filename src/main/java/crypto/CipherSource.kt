package crypto

/** Gives a JCE engine (a cipher) for an algorithm name. */
interface CipherSource {
    fun obtain(name: String?): Any?
}
