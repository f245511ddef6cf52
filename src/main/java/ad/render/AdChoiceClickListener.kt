/*
 * On click, type 2 notifies the owner's mute listener if one is set; any other type sets the
 * owner's visibility state to 2.
 */
package ad.render

import android.view.View

internal class AdChoiceClickListener(
    val adChoiceType: Int,
    val owner: AdMuteView
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (adChoiceType == 2) {
            owner.adMuteListener?.onAdChoiceClicked() ?: return
        } else {
            owner.setVisibilityState(2)
        }
    }
}
