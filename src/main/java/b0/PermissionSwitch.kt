package b0

import android.content.res.ColorStateList
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

/**
 * The permission dialog's switch image shown as allowed and not to be toggled: selected, disabled,
 * tinted with the given colour.
 */
fun AppCompatImageView.makeDisabledWithAllowedState(tint: ColorStateList) {
    isSelected = true
    isEnabled = false
    ImageViewCompat.setImageTintList(this, tint)
}
