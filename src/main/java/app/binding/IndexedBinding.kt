package app.binding

import ad.view.Theme
import ad.view.ThemeConstants
import android.content.Context
import app.provider.PremiumStatus
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.StyleRecord
import style.AppInfo2

/**
 * The native simple ad's background style (kind 27, made by BackgroundTask's resolve kind): the ad's
 * style, its rich style for a premium ad when there is one, in the NDA provider options' theme.
 */
class IndexedBinding(
    @JvmField val extra: NativeData.Extra?,
    @JvmField val theme: ThemeConstants,
    @JvmField val kind: Int,
    @JvmField val premiumStatus: PremiumStatus?,
) : AppInfo2 {
    override fun getStyle(context: Context): StyleRecord? {
        val adStyle = extra?.style ?: return null
        val style = if (premiumStatus == PremiumStatus.PREMIUM) adStyle.richStyle ?: adStyle else adStyle
        return when (theme) {
            Theme.LIGHT -> style.defaultStyle
            Theme.DARK -> style.darkStyle ?: style.defaultStyle
            else -> style.getStyle(context) // SYSTEM: the night mode's
        }
    }
}
