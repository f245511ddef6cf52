/*
 * Puts a `zenvitec_spacing_l` gap under every row, the last row included. The size is read from
 * the application context held by the `SelbeRenBenefitBase` singleton, not from the parent's
 * context.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.buzzresource.R

class BenefitHubListDivider : RecyclerView.ItemDecoration() {
    private fun getAppContext(): Context {
        return SelbeRenBenefitBase.getInstance().core.applicationContext
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.bottom = getAppContext().resources.getDimension(R.dimen.zenvitec_spacing_l).toInt()
    }
}
