package style

import android.content.Context
import com.naver.gfpsdk.internal.StyleRecord

/** Where a native simple ad's renderer takes its background style from (NativeSimpleAdRenderer.styleProvider). */
interface AppInfo2 {
    fun getStyle(context: Context): StyleRecord?
}
