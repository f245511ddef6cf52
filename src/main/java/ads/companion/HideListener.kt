package ads.companion

/** Told when a view's hide animation has ended. [DEFAULT] does nothing more. */
fun interface HideListener {
    fun onHidden()

    companion object {
        @JvmField
        val DEFAULT = HideListener {}
    }
}
