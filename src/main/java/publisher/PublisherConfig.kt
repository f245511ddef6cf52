package publisher

import android.content.pm.PackageManager
import appcontext.AppContextHolder

/** The publisher code of the app, from its manifest meta-data com.naver.gfpsdk.PUBLISHER_CD. */
class PublisherConfig private constructor() {

    /** Blank when the meta-data is missing. */
    fun publisherCode(): String = runCatching {
        val context = AppContextHolder.get()
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("com.naver.gfpsdk.PUBLISHER_CD")
    }.getOrNull() ?: ""

    companion object {
        @JvmStatic
        val current = PublisherConfig()
    }
}
