package W

import android.content.ClipData
import android.view.ContentInfo

/**
 * What a ContentInfoCompat reads from the platform's ContentInfo (API 31) it wraps. androidx.core 1.5.0
 * builds the compat class without this split, so the wrapper's accessors have this interface of their own.
 */
interface ContentInfoCompatImpl {
    fun getFlags(): Int

    fun getClip(): ClipData

    fun getSource(): Int

    fun getWrapped(): ContentInfo
}
