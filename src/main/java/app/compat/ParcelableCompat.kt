/*
 * Reads the active-view impression type from ad extras through the class-checked Bundle lookup.
 */
package app.compat

import android.os.Build
import android.os.Bundle
import androidx.annotation.RequiresApi
import app.adapter.AdAdapter
import com.naver.gfpsdk.internal.ActiveViewImpressionType

/**
 * The typed Bundle lookups of Android 13 (TIRAMISU) and later.
 */
object ParcelableCompat {

    /**
     * Call only on API 33 or later; the result is null when the key is absent or holds another
     * type.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @JvmStatic
    fun getActiveViewImpressionType(extras: Bundle): ActiveViewImpressionType? =
        extras.getParcelable(AdAdapter.ACTIVE_VIEW_IMP_TYPE, ActiveViewImpressionType::class.java)
}
