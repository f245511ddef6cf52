package com.zenvitec.booster.internal.library.ui

import androidx.core.content.ContextCompat

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zenvitec.booster.databinding.BstToastBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToastComponent
import com.google.android.material.snackbar.Snackbar

import java.lang.ref.WeakReference

/**
 * Shows short, centred snackbars that use a custom toast layout in place of the stock content. The
 * background is either a campaign-defined color or the layout's own. The parent is held weakly, so
 * once it is collected every show call does nothing.
 */
internal class CustomToast(parent: ViewGroup) {
    private val parentRef = WeakReference(parent)
    fun show(toastComponent: ToastComponent) {
        showSnackbar(
            toastComponent.text,
            Color.parseColor(toastComponent.color) and OPACITY_55.toInt()
        )
    }

    fun show(message: String) {
        showSnackbar(message, null)
    }

    fun show(stringRes: Int) {
        val message = parentRef.get()?.context?.getString(stringRes) ?: ""
        showSnackbar(message, null)
    }

    private fun showSnackbar(message: String, colorCode: Int?) {
        parentRef.get()?.let { parent ->
            val toastBinding = BstToastBinding.inflate(LayoutInflater.from(parent.context), null, false)
            toastBinding.snackBarText.text = message

            colorCode?.let {
                toastBinding.snackBarParent.setBackgroundColor(it)
            }

            val snackBar = Snackbar.make(parent, "", Snackbar.LENGTH_SHORT)
            val snackBarLayout = snackBar.view as Snackbar.SnackbarLayout

            // The stock snackbar children and background are cleared so that only the inflated
            // toast layout, placed at index 0, shows.
            snackBarLayout.removeAllViews()
            snackBarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    snackBarLayout.context,
                    android.R.color.transparent,
                ),
            )
            snackBarLayout.addView(toastBinding.root, 0)

            // The cast requires the snackbar view's layout params to be FrameLayout params.
            // Setting their gravity centers the toast in its parent.
            val parentParams = snackBar.view.layoutParams as FrameLayout.LayoutParams
            parentParams.gravity = Gravity.CENTER

            snackBar.show()
        }
    }

    companion object {
        const val OPACITY_55 = 0x8CFFFFFFL
    }
}
