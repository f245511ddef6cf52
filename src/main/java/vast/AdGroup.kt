package vast


/**
 * Holds either a single ad or a list of ads; [kind] tells which constructor was used.
 */
class AdGroup {
    @JvmField
    val kind: Int

    @JvmField
    val ads: List<AdImpl>

    constructor(ad: AdImpl) {
        kind = 1
        ads = listOf(ad)
    }

    /**
     * The given list is kept by reference, so later changes to it show in ads.
     */
    constructor(ads: ArrayList<AdImpl>) {
        kind = 0
        this.ads = ads
    }

    /**
     * Both kinds return the same list; kind only records which constructor ran.
     */
    fun getAdList(): List<AdImpl> {
        return when (kind) {
            0 -> ads
            else -> ads
        }
    }
}
