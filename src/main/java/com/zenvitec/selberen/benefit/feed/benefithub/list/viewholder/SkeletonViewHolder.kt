/*
 * Draws a placeholder cell that ignores the item: it paints the media view gray and gives it full
 * width and a fixed 180dp height. It reads color and display density from the application context
 * held by the SDK singleton, and it keeps no state, so unbind has nothing to release.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.list.viewholder

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zenvitec.selberen.benefit.SelbeRenBenefitBase
import com.zenvitec.selberen.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubItemAdBinding
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzresource.R

internal class SkeletonViewHolder(
    private val binding: ZenvitecFeedFragmentBenefitHubItemAdBinding,
) : BenefitHubListViewHolder(binding.root) {

    /**
     * This is resolved from the singleton on every access rather than stored in the holder.
     */
    private val appContext: Context
        get() = SelbeRenBenefitBase.getInstance().core.applicationContext

    override fun bind(item: FeedListItem, position: Int) {
        // Set skeleton placeholder background
        binding.adMediaView.setBackgroundColor(
            ContextCompat.getColor(appContext, R.color.zenvitec_color_gray_100)
        )
        
        // Set default height
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 
            dpToPixels(180)
        )
        // Assigning new layout params replaces any size left on a recycled view, so the
        // placeholder height is always 180dp.
        binding.adMediaView.layoutParams = layoutParams
    }
    
    private fun dpToPixels(dp: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 180dp at density
        // 2.625 gives 472.5 + 0.5 = 473px.
        return (dp * appContext.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun unbind() {
        // Stub does not have any state
    }
}
