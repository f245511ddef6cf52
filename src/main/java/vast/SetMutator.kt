package vast

import ads.companion.ProgressListener

class SetMutator(
    private val set: LinkedHashSet<ProgressListener>,
    val mode: Int,
) : (ProgressListener) -> Unit {
    /** mode가 0이면 집합에 추가하고, 그 외에는 집합에서 제거 */
    override fun invoke(it: ProgressListener) {
        // Any nonzero mode removes; removing an absent listener changes nothing.
        if (mode == 0) {
            set += it
        } else {
            set -= it
        }
    }
}
