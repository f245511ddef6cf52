/*
 * Value holder that describes where and how a companion ad is placed: a container view plus a tag.
 * Width and height are fixed at WRAP_CONTENT and the rendering type at 2. equals, hashCode and
 * toString cover those five values. items is left out of all three, so changing its contents never
 * affects equality or hashing.
 */
package vast

import android.view.ViewGroup
import android.widget.RelativeLayout
import com.google.android.exoplayer2.b_2
import B.HashCombiner
import vast.ParcelHelper as CompanionRenderingTypes

class CompanionAdSlot(
    container: RelativeLayout,
    tag: Long,
) {
    /**
     * Companion 너비
     * (WRAP_CONTENT: -2, MATCH_PARENT: -1)
     */
    val width: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Companion 높이
     * (WRAP_CONTENT: -2, MATCH_PARENT: -1)
     */
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    val container: ViewGroup = container

    /** View 크기 조정 방식 */
    val renderingType: Int = 2

    /**
     * The Long is boxed here, and equals compares tags by value rather than by reference.
     */
    val tag: Any = tag

    /**
     * Mutable and outside equality, so a slot can gain items while it is stored in a hash set.
     */
    val items = ArrayList<Any>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompanionAdSlot) return false

        if (width != other.width) return false
        if (height != other.height) return false
        if (container != other.container) return false
        if (renderingType != other.renderingType) return false
        if (tag != other.tag) return false

        return true
    }

    /**
     * Folds in each field with a multiplier of 31, in the same order that equals checks them, so
     * equal slots give equal hashes.
     */
    override fun hashCode(): Int {
        val widthHash = width.hashCode() * 31
        val heightHash = HashCombiner.combine(height, widthHash, 31)
        val containerHash = (container.hashCode() + heightHash) * 31
        val renderingTypeHash = (CompanionRenderingTypes.hashCodeOf(renderingType) + containerHash) * 31
        return tag.hashCode() + renderingTypeHash
    }

    override fun toString(): String {
        return "CompanionAdSlotImpl(width=$width, height=$height, container=$container, renderingType=${b_2.E(renderingType)}, tag=$tag)"
    }


}
