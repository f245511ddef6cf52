/*
 * Shows a custom permission dialog with a title, message and switch, tints it with a primary
 * color, and reports the user's choice to a DialogEventListener. Each button notifies the listener
 * and then dismisses the dialog. A back press or outside tap calls only onCancel, and a dismiss
 * from a button does not call it.
 */
package com.zenvitec.selberen.benefit.permission.presentation

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import b0.makeDisabledWithAllowedState
import com.zenvitec.selberen.benefit.base.R
import com.zenvitec.selberen.benefit.base.databinding.BuzzBaseViewPermissionDialogBinding

data class PermissionAlertDialog(
    private val textTitle: String,
    private val textMessage: String,
    private val textMessageAllowPermission: String,
    @ColorInt private val colorPrimary: Int,
) {
    fun show(context: Context, dialogEventListener: DialogEventListener) {
        val binding = BuzzBaseViewPermissionDialogBinding.inflate(LayoutInflater.from(context))
        // The dialog is built before the buttons are bound because their click handlers need it to
        // dismiss.
        val dialog = AlertDialog.Builder(context, R.style.BuzzBase_Theme_Zenvitec_PermissionDialog)
            .setView(binding.root)
            .setCancelable(true)
            .setOnCancelListener {
                notifyCancel(dialogEventListener, it)
            }
            .create()

        binding.textTitle.text = textTitle
        binding.textMessage.text = textMessage
        binding.textMessageAllowPermission.text = textMessageAllowPermission
        binding.allowPermissionSwitch.makeDisabledWithAllowedState(ColorStateList.valueOf(colorPrimary))

        binding.positiveButton.setTextColor(colorPrimary)
        binding.positiveButton.setOnClickListener {
            notifyPositiveClick(dialogEventListener, dialog, it)
        }
        binding.negativeButton.setTextColor(colorPrimary)
        binding.negativeButton.setOnClickListener {
            notifyNegativeClick(dialogEventListener, dialog, it)
        }
        // Each call inflates a new view and builds a new dialog, so calling show twice opens two
        // dialogs.
        dialog.show()
    }

    interface DialogEventListener {
        fun onPositiveButtonClick()

        fun onNegativeButtonClick()

        fun onCancel()
    }

    companion object {
        /**
         * The DialogInterface is not used, because a cancelled dialog is already closing.
         */
        private fun notifyCancel(dialogEventListener: DialogEventListener, di: DialogInterface) {
            dialogEventListener.onCancel()
        }

        private fun notifyNegativeClick(dialogEventListener: DialogEventListener, dialog: AlertDialog, v: View) {
            // The listener runs before dismiss, so the dialog is still showing when the callback
            // runs.
            dialogEventListener.onNegativeButtonClick()
            dialog.dismiss()
        }

        private fun notifyPositiveClick(dialogEventListener: DialogEventListener, dialog: AlertDialog, v: View) {
            dialogEventListener.onPositiveButtonClick()
            dialog.dismiss()
        }
    }
}
