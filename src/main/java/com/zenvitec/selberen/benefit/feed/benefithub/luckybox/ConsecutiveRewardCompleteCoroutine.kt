/*
 * Dismisses the given dialog first, then tells the lucky box view model that the consecutive
 * reward is complete.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.luckybox

import android.app.Dialog

private fun consecutiveRewardComplete(
    dialog: Dialog,
    luckyBoxActivity: LuckyBoxActivity,
) {
    dialog.dismiss()
    luckyBoxActivity.viewModel.onConsecutiveRewardComplete()
}
