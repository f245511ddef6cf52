package mappings

/** The branch of the full-screen activity's state switch that each state ordinal takes (loaded, failed, closeable). */
object StateMappings {
    @JvmField
    val table = intArrayOf(1, 2, 3)
}
