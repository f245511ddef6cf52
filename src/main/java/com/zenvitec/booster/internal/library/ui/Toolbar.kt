/*
 * A custom toolbar view that inflates its own layout with a back icon, a title and a share button,
 * and fills them from a ToolbarComponent. A null component hides the whole bar, and a null sharing
 * part hides only the share button. Callers set the back action separately through
 * setIconOnClickListener.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.ToolbarComponent
import com.zenvitec.booster.internal.feature.component.SharingComponent
import com.zenvitec.booster.internal.library.android.shareContent

class Toolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Inflating with this as the parent attaches the layout to the toolbar and returns the toolbar
     * itself, so the lookups below search its children.
     */
    private val rootView = inflate(context, R.layout.bst_toolbar, this)
    /**
     * Each lookup throws during construction if the layout lacks that id.
     */
    private val backButton: ImageView = rootView.findViewById(R.id.toolbarBackButton)!!
    private val titleView: TextView = rootView.findViewById(R.id.toolbarTitleTextView)!!
    private val sharingButton: ImageView = rootView.findViewById(R.id.sharingButton)!!

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setTitle(
        @StringRes stringRes: Int,
    ) {
        titleView.setText(stringRes)
    }

    private fun bindSharing(sharing: SharingComponent?) {
        if (sharing == null) {
            sharingButton.visibility = View.GONE
        } else {
            sharingButton.visibility = View.VISIBLE
            // The listener captures this sharing value, and a later bind replaces the listener.
            sharingButton.setOnClickListener {
                shareContent(context, sharing.type, sharing.content)
            }
        }
    }

    fun setIconOnClickListener(onClick: () -> Unit) {
        backButton.setOnClickListener {
            onClick.invoke()
        }
    }

    fun setToolbarComponent(component: ToolbarComponent?) {
        component?.let {
            visibility = View.VISIBLE
            setTitle(component.text)
            bindSharing(component.sharing)
        } ?: run {
            visibility = View.GONE
        }
    }

    /**
     * Runs the same share call as the button listener, taking the context from the given toolbar.
     */
    companion object {
        /** The sharing button's click (DispatchingClickListener kind 12). */
        @JvmStatic
        fun d(toolbar: Toolbar, sharing: SharingComponent, view: View) = shareContent(toolbar.context, sharing.type, sharing.content)
    }
}
