/*
 * Decides whether the opt-in pop dialog may be shown, from three flags set by the caller and an
 * optional command, and enables the pop by wiring a config-built button handler to that command.
 * The ad-interaction and do-not-show flags are only ever set to true, so once set they stay set
 * for the life of this instance.
 */
package com.zenvitec.selberen.benefit.feed.benefithub.popmodal

import android.view.View
import com.zenvitec.selberen.benefit.presentation.feed.FeedConfig
import com.zenvitec.selberen.benefit.presentation.feed.fab.OptInAndShowCommand
import com.zenvitec.lib.BuzzLog

class OptInPopUseCase(
    private val feedConfig: FeedConfig,
    private val optInAndShowCommand: OptInAndShowCommand? = null
) {
    private var userInteractedWithAd = false
    private var optInPopEnabled = false
    private var doNotShowUntilRestartBenefitHub = false

    fun setUserInteractedWithAd() {
        userInteractedWithAd = true
    }

    fun setDoNotShowDialogUntilRestartBenefitHub() {
        doNotShowUntilRestartBenefitHub = true
    }

    fun setOptInPopEnabled(isEnabled: Boolean) {
        optInPopEnabled = isEnabled
    }

    fun shouldShowOptInAndShowPopDialog(): Boolean {
        BuzzLog.d(TAG, "shouldShowOptInAndShowPopDialog: isUserInteractedWithAd = $userInteractedWithAd, isOptInPopEnabled = $optInPopEnabled , doNotShowUntilRestartBenefitHub = $doNotShowUntilRestartBenefitHub")
        // Every condition must hold, so a null command, or a command that is already enabled,
        // yields false whatever the flags say.
        return null != optInAndShowCommand && optInPopEnabled && userInteractedWithAd && !doNotShowUntilRestartBenefitHub && !isCommandEnabled()
    }

    fun tryEnablePop(parentView: View): Boolean {
        feedConfig.buildOptInAndShowPopButtonHandler()?.let { button ->
            optInAndShowCommand?.let { command ->
                if (!command.isEnabled) {
                    // The handler is initialised with the unit id and the command before its click
                    // handler runs on parentView; true is returned only on this path.
                    button.init(feedConfig.unitId, command)
                    button.onOptInAndShowPopButtonClick(parentView)
                    return true
                }
            }
        }
        // Reached when the config builds no handler, the command is null, or the command is
        // already enabled.
        BuzzLog.d(TAG, "initOptInAndShowPopButton: unavailable")
        return false
    }

    /**
     * A null command counts as not enabled.
     */
    private fun isCommandEnabled(): Boolean {
        optInAndShowCommand?.let {
            if (it.isEnabled) return true
        }
        return false
    }

    companion object {
        const val TAG = "OptInPopUseCase"
    }
}
