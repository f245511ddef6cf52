/*
 * Shows a full-width, cancelable pop-up built from a PopUpComponent, loads its image through an
 * injected ImageLoader and logs a page visit each time it is shown. Callers construct the dialog
 * and call show(component). The base show() runs onCreate first, which injects imageLoader and
 * sets the cancel behaviour. Only after that is the layout inflated and bound, so imageLoader is
 * ready when bindComponent uses it.
 */
package com.zenvitec.booster.internal.feature.component

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.zenvitec.booster.databinding.BstPopUpDialogBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.feature.userevent.UserEventValueKey
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class PopUpDialog constructor(context: Context) : Dialog(context) {
    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * Sent as the PAGE_NAME value of the visit event in show; callers may change it before
     * showing.
     */
    var pageName: String = "pop_up_dialog"

    private fun bindComponent(binding: BstPopUpDialogBinding, popUpComponent: PopUpComponent) {
        binding.title.text = popUpComponent.title
        binding.label.text = popUpComponent.label
        binding.confirmButton.text = popUpComponent.buttonText

        imageLoader.loadImageIntoAmbiguousSizeImage(binding.imageView, popUpComponent.imageUrl)
    }

    private fun bindListeners(binding: BstPopUpDialogBinding) {
        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before bindComponent reads the lateinit imageLoader, which would
        // otherwise throw.
        BuzzBooster.buzzBoosterComponent.inject(this)
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    fun show(popUpComponent: PopUpComponent) {
        super.show()
        val params = WindowManager.LayoutParams()
        params.copyFrom(window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params

        // A fresh binding is inflated on every call, replacing any earlier content view.
        val binding = BstPopUpDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindComponent(binding, popUpComponent)
        bindListeners(binding)

        val category = pageName
        UserEventTracker.track(UserEventType.PAGE_VISIT, mapOf(UserEventValueKey.PAGE_NAME to category))
    }
}
