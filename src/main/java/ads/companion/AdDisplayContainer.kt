/*
 * Groups the view that hosts an ad, its player and an optional companion slot into one value whose
 * equals, hashCode and toString all use the same three fields, so containers built from equal
 * parts compare equal and hash alike.
 */
package ads.companion

import android.view.ViewGroup
import vast.CompanionAdSlot
import display.AdPlayer

class AdDisplayContainer (
    val adContainer: ViewGroup,
    val adPlayer: AdPlayer,
    val companionAdSlot: CompanionAdSlot?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdDisplayContainer) return false
        if (this.adContainer != other.adContainer) return false
        if (this.adPlayer != other.adPlayer) return false
        if (this.companionAdSlot != other.companionAdSlot) return false
        return true
    }

    override fun hashCode(): Int {
        var hashCode = this.adContainer.hashCode()
        hashCode = hashCode * 31 + this.adPlayer.hashCode()
        // A null slot adds 0 through Kotlin's nullable hashCode, which matches equals treating two
        // null slots as equal.
        hashCode = hashCode * 31 + this.companionAdSlot.hashCode()
        return hashCode
    }

    override fun toString(): String {
        return "VideoAdDisplayContainer(adContainer=${this.adContainer}, adPlayer=${this.adPlayer}, companionAdSlot=${this.companionAdSlot})"
    }
}
