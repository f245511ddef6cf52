/*
 * Adds a participated state to the image's drawable state while its flag is set, so a state-list
 * drawable can show a different icon; setParticipated changes the flag and asks for the state
 * again, and onCreateDrawableState merges the extra state in.
 */
package com.zenvitec.selberen.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.zenvitec.selberen.benefit.nativead.Resources2

/** The CTA's reward icon: its participated state picks the state drawable's participated icon. */
class ParticipatableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {
    private var participated = false

    fun setParticipated(participated: Boolean) {
        if (this.participated != participated) {
            this.participated = participated
            refreshDrawableState()
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so that mergeDrawableStates has a free place for the
        // participated state.
        val state = super.onCreateDrawableState(extraSpace + 1)
        return if (participated) View.mergeDrawableStates(state, intArrayOf(Resources2.attr.buzz_native_state_participated)) else state
    }
}
