/*
 * Objects are states with no data, and data classes carry what the handler needs: the loaded
 * items, the remote config, the error or the popup's input. Because the class is sealed, a when
 * expression over it can list every state with no else branch, so a new state must be handled
 * there before the code compiles.
 */
package com.zenvitec.selberen.benefit.feed.benefithub

import com.zenvitec.selberen.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit
import com.zenvitec.selberen.benefit.core.ad.AdError
import com.zenvitec.selberen.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.selberen.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.selberen.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.selberen.benefit.privacy.PrivacyPolicyManager

/**
 * The feed screen's states, set by BenefitHubFragmentViewModel and handled by BenefitHubFragment.
 * States that open a popup or leave the list keep the state they came from, so it can be closed or
 * returned to.
 */
sealed class BenefitHubState {
    /**
     * beforeState is nullable, so Created can be the first state with nothing to come back to.
     */
    data class Created(val beforeState: BenefitHubState?) : BenefitHubState()
    object ProfileIsSet : BenefitHubState()
    object ProfileNotSetError : BenefitHubState()
    object UnrestrictedByFamiliesPolicy : BenefitHubState()
    object RestrictedByFamiliesPolicyError : BenefitHubState()
    data class ConfigsLoaded(val config: FeedRemoteConfig) : BenefitHubState()
    object PrivacyPolicyGranted : BenefitHubState()
    data class PrivacyPolicyNotGrantedError(val privacyPolicyManager: PrivacyPolicyManager) : BenefitHubState()
    data class PrivacyPolicyRevokedError(val privacyPolicyManager: PrivacyPolicyManager) : BenefitHubState()
    object InitialListLoading : BenefitHubState()
    data class InitialListLoaded(val itemList: List<FeedListItem>) : BenefitHubState()
    object ListLoading : BenefitHubState()
    /**
     * Unlike InitialListLoaded, a later load also says where the list should scroll.
     */
    data class ListLoaded(
        val itemList: List<FeedListItem>,
        val scrollTo: BenefitHubFragment.ScrollTo,
    ) : BenefitHubState()
    object CheckAdIdChanged : BenefitHubState()
    object ShowAdIdChangedDialog : BenefitHubState()
    object CheckBaseReward : BenefitHubState()
    data class ShowBaseRewardPopup(val baseReward: String) : BenefitHubState()
    /**
     * returnState is non-null here, so there is always a state to go back to after the detail
     * page; only luckyBoxUnit may be null.
     */
    data class ShowLuckyBoxDetailPage(val returnState: BenefitHubState, val luckyBoxUnit: LuckyBoxUnit?) : BenefitHubState()
    data class CheckLuckyBoxInterstitial(val returnState: BenefitHubState) : BenefitHubState()
    data class ShowLuckyBoxInterstitial(val returnState: BenefitHubState) : BenefitHubState()
    data class Idle(val beforeState: BenefitHubState?) : BenefitHubState()
    object ShowProfileBottomSheet : BenefitHubState()
    data class ShowPopActivationModalDialog(val optInPopUseCase: OptInPopUseCase) : BenefitHubState()
    /**
     * Only the campaign error keeps the state before it; ServerError and NetworkError carry just
     * the AdError.
     */
    data class CampaignError(val adError: AdError, val beforeState: BenefitHubState) : BenefitHubState()
    data class ServerError(val adError: AdError) : BenefitHubState()
    data class NetworkError(val adError: AdError) : BenefitHubState()
    /**
     * Carries a plain debug string instead of an AdError.
     */
    data class UnknownError(val debugMessage: String) : BenefitHubState()
    object Finish : BenefitHubState()
}
