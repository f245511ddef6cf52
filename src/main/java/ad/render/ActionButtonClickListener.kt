package ad.render

import android.view.View
import app.util.ClickHandler

/** Opens [url] through the ad's [clickHandler] when [owner]'s button is clicked (kind 5: the AdChoices icon). */
class ActionButtonClickListener(
    val clickHandler: ClickHandler,
    val owner: View,
    val kind: Int,
    val url: String,
) : View.OnClickListener {
    override fun onClick(v: View) {
        clickHandler.handleClick(owner.context, url)
    }
}
