/*
 * Base class for renderers that draw an ad into views from an AdnViewBinder and later release them
 * through destroy. Subclasses supply both of these, and they share a helper that builds the styled
 * "sponsored" label.
 */
package com.zenvitec.adnadloader

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvitec.selberen.benefit.presentation.BuzzImageLoader as ImageLoader

abstract class SdkRenderer {

    abstract fun render(adnViewBinder: AdnViewBinder, imageLoader: ImageLoader)

    abstract fun destroy()

    // Helper method to create and style the sponsored TextView
    fun createSponsoredTextView(context: Context): TextView {
        // The label is returned without a parent; the WRAP_CONTENT params apply once the caller
        // adds it to a container.
        val textView = TextView(context)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        textView.setTextAppearance(com.zenvitec.buzzresource.R.style.zenvitec_phantombox_h8)
        textView.setTextColor(ContextCompat.getColor(context, com.zenvitec.buzzresource.R.color.zenvitec_phantombox_text_description))
        // Turning off font padding drops the extra space above and below the glyphs so the small
        // label sits tight against nearby views.
        textView.includeFontPadding = false
        textView.setText(com.zenvitec.adnadloader.R.string.buzz_adn_ad_loader_default_sponsored_text)
        return textView
    }
}
