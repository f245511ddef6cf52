package states

/** The full-screen renderer's states are 1-based codes (1 loaded, 2 failed, 3 closeable): the ordinal is the code less one. */
object StateOrdinals {
    @JvmStatic
    fun ordinal(state: Int): Int = state - 1
}
