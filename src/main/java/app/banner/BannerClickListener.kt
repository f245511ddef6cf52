/*
 * Click handler for a DownloadBanner whose action code is fixed at construction: the close code
 * hides the banner with GONE, and every other code, pause included, calls the banner's a().
 */
package app.banner

import android.view.View

import com.navercorp.nid.oauth.view.DownloadBanner

class BannerClickListener(
    @JvmField val banner: DownloadBanner,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            ACTION_CLOSE -> {
                banner.visibility = View.GONE
            }
            ACTION_PAUSE -> {
                banner.a()
            }
            else -> {
                banner.a()
            }
        }
    }

    internal companion object {
        const val ACTION_PAUSE = 1
        const val ACTION_CLOSE = 0
    }
}
