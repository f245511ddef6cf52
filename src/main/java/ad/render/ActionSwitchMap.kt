package ad.render

/**
 * The when-branch numbers of the ad choice types (1 mute only, 2 privacy only, 3 both), indexed by
 * type - 1: each type has its own branch, in the order of the types.
 */
object ActionSwitchMap {
    @JvmField
    val indexes = intArrayOf(1, 2, 3)
}
