package com.zenvitec.buzzresource.bottomsheet

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/** The SDK's bottom sheet, material's BottomSheetDialog; its close control dismisses it. */
open class ZenvitecBottomSheet(context: Context) : BottomSheetDialog(context) {
    fun onCloseClick(view: View) {
        dismiss()
    }

    companion object {
        /** The close control's click (ClickDispatcher kind 21). */
        @JvmStatic
        fun p(sheet: ZenvitecBottomSheet, view: View) = sheet.onCloseClick(view)
    }
}
