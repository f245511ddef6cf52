package L

import android.graphics.BlendMode
import androidx.annotation.RequiresApi
import androidx.core.graphics.BlendModeCompat

/** The platform blend mode of a compat one (androidx.core keeps its own copy package-private). */
object d_2 {
    /** BlendModeCompat names each platform BlendMode by the same name. */
    @JvmStatic
    @RequiresApi(29)
    fun a(mode: BlendModeCompat?): BlendMode? = mode?.let { BlendMode.valueOf(it.name) }
}
