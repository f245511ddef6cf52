/*
 * Abstract ad view that adds nothing beyond its frame layout base.
 */
package ads.companion

import android.content.Context

abstract class AdViewBase(context: Context) : BaseAdFrameLayout(context)
