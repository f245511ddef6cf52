/*
 * Copies a model creative's id, ad id, sequence, API framework, universal ad IDs and creative
 * extensions into read-only properties once, at construction. Subclasses build their result in
 * resolve() and take a wrapper ad's data in accept().
 */
package vast

import model.Creative
import model.Creative as CreativeBase

abstract class AbstractCreative(creative: CreativeBase) {
    val id: String?
    val adId: String?
    val sequence: Int?
    val apiFramework: String?
    val universalAdIds: List<UniversalAdId>
    val creativeExtensions: List<CreativeExtension>

    init {
        val creativeImpl = creative as Creative
        id = creativeImpl.id
        adId = creativeImpl.adId
        sequence = creativeImpl.sequence
        apiFramework = creativeImpl.apiFramework
        universalAdIds = creativeImpl.universalAdIds
        creativeExtensions = creativeImpl.creativeExtensions
    }

    abstract fun resolve(): Any

    abstract fun accept(wrapperAd: WrapperAdData)
}
