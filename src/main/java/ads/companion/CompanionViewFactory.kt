package ads.companion

import ad.render.OutStreamCompanionView
import android.content.Context
import com.naver.ads.video.vast.ResolvedCompanion
import vast.CompanionAdSlot

/**
 * Makes the view that shows an out-stream ad's companions in the companion slot; the view picks
 * the companion that fits the slot best.
 */
class CompanionViewFactory(val kind: Int) {
    fun selectCompanionView(context: Context, slot: CompanionAdSlot, companions: List<ResolvedCompanion>): CompanionAdView =
        OutStreamCompanionView(context, slot, null, companions)
}
