/*
 * Shows a full-width, round-cornered dialog about an advertising id change and reports the user's
 * answer to an optional listener. The confirm button reports yes, while the close button and a
 * back-press cancel report no. Button clicks call dismiss(), which does not fire the cancel
 * listener, so each close reports once.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.adid

import androidx.core.content.ContextCompat

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.WindowManager

import com.zenvitec.booster.internal.library.ui.toPxFloat
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding
import com.zenvitec.buzzresource.R

class AdIdChangedDialog(context: Context) : Dialog(context) {

    interface AdIdChangedDialogListener {
        fun onAdIdChangedDialogDismissedWithYes()
        fun onAdIdChangedDialogDismissedWithNo()
    }

    var listener: AdIdChangedDialogListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        // A transparent window background lets the rounded background that show() gives the
        // content show its corners.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    override fun show() {
        super.show()
        // This runs after super.show() so the window exists; copying the current attributes keeps
        // everything except the width, which is made to fill the screen.
        window?.attributes = WindowManager.LayoutParams().apply {
            copyFrom(window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        // The content is inflated on each show() call rather than in onCreate, so showing the
        // dialog again rebuilds its views and click listeners.
        val binding =
            ZenvitecFeedFragmentBenefitHubAdIdChangedDialogBinding.inflate(layoutInflater).apply {
                setContentView(root)
                rootView.background = GradientDrawable().apply {
                    cornerRadius = 16.toPxFloat(context)
                    setColor(
                        ContextCompat.getColor(
                            context,
                            R.color.zenvitec_benefit_hub_background_default,
                        ),
                    )
                }
                closeButton.setOnClickListener {
                    listener?.onAdIdChangedDialogDismissedWithNo()
                    dismiss()
                }
                confirmButton.setOnClickListener {
                    listener?.onAdIdChangedDialogDismissedWithYes()
                    dismiss()
                }
            }

        setOnCancelListener {
            listener?.onAdIdChangedDialogDismissedWithNo()
        }
    }
}
