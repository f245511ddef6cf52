/*
 * Shows a supplied ad view inside an inflated layout hosted by an AlertDialog that has a close
 * button. The private constructor, reached through create, puts the ad view into the container and
 * wires the close button to dismiss. show sets cancelability, opens the dialog and reports success
 * or failure through its callback. Both dismiss and a failed show call the dismiss callback.
 */
package com.zenrovel.cashblock.library.component.adsvise.adsviser.interstitialad

import android.app.Activity
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View

import com.zenrovel.cashblock.library.component.adsvise.AdsviseSettings
import com.zenrovel.cashblock.library.component.adsvise.R
import com.zenrovel.cashblock.library.component.adsvise.databinding.AcbLibraryComponentAdsviseViewerInterstitialBinding

class InterstitialViewer private constructor(
    private val activity: Activity, adView: View, private val actionDismiss: DismissActionCallback
) {

    fun interface DismissActionCallback {
        fun onDismiss()
    }

    private val sourceName: String = "InterstitialViewer"
    /**
     * The layout is inflated on first access, which happens in init, so it exists once
     * construction finishes.
     */
    private val vb: AcbLibraryComponentAdsviseViewerInterstitialBinding by lazy {
        AcbLibraryComponentAdsviseViewerInterstitialBinding.inflate(LayoutInflater.from(activity))
    }
    /**
     * The dialog is created on the first call to show, dismiss or isAppeared.
     */
    private val builder: AlertDialog by lazy {
        AlertDialog.Builder(activity, R.style.AdsviseContainer).setView(vb.root).create()
    }

    /* Constructor */

    init {
        // The container is cleared first, so only the given ad view ends up inside it.
        vb.adsviseContainer.removeAllViews()
        vb.adsviseContainer.addView(adView)
        vb.adsviseContainerClose.setOnClickListener {
            dismiss()
        }
    }

    /* Method */

    fun dismiss() {
        // The callback runs before the dialog closes, including when the close button triggers
        // dismiss.
        actionDismiss.onDismiss()
        builder.dismiss()
    }

    fun isAppeared(): Boolean = builder.isShowing

    fun show(cancelable: Boolean, blockCallback: (Boolean) -> Unit) {
        try {
            builder.setCancelable(cancelable)
            builder.show()
            blockCallback(true)
        } catch (e: Exception) {
            // A failed show still fires the dismiss callback, so callers get the same cleanup as
            // on a normal close.
            actionDismiss.onDismiss()
            AdsviseSettings.pixel.error(e, sourceName) { "show { cancelable: $cancelable }" }
            blockCallback(false)
        }
    }

    /* Create */

    companion object {
        /**
         * This is the only way to build a viewer, because the constructor is private.
         */
        fun create(
            activity: Activity, adView: View, actionDismiss: DismissActionCallback
        ): InterstitialViewer {
            return InterstitialViewer(activity, adView, actionDismiss)
        }
    }
}
